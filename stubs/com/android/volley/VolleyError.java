// Stand-in for Volley's VolleyError (only the members this app calls).
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}

// Stand-in for Volley's Response (only the members this app calls).
package com.android.volley;

public class Response {
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    // Receives the parsed response.
    public interface Listener<T> {
        void onResponse(T response);
    }
}

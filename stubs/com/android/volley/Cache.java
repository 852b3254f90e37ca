// Stand-in for Volley's Cache (only the member this app calls).
package com.android.volley;

public interface Cache {
    void clear();
}

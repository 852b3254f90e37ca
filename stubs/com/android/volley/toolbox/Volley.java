// Stand-in for Volley's Volley class (only the member this app calls).
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {
    private static final RequestQueue QUEUE = new RequestQueue();

    /** The started request queue, shared by all callers. */
    public static RequestQueue newRequestQueue(Context context) {
        // Volley builds and starts a new queue on each call.
        return QUEUE;
    }
}

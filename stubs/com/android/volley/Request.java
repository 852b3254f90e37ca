// Stand-in for Volley's Request (only the members this app calls).
package com.android.volley;

// A request runs on the queue's worker thread.
public abstract class Request<T> implements Runnable {

    /**
     * Volley also defines GET as 0, plus PUT, DELETE and others.
     */
    public interface Method {
        int POST = 1;
    }
}

// Stand-in for Volley's RequestQueue (only the members this app calls).
package com.android.volley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.volley.toolbox.DiskBasedCache;

// Runs each added request on a worker thread.
public class RequestQueue {
    private final Cache mCache = new DiskBasedCache();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public <T> Request<T> add(Request<T> request) {
        // There is no cache lookup and no four-thread limit as in Volley.
        executor.execute(request);
        return request;
    }

    public Cache getCache() {
        return mCache;
    }
}

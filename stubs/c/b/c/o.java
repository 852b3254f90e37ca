// Stand-in for Volley's RequestQueue (only the members this app calls).
package c.b.c;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import c.b.c.v.d_2;
import c.b.c.v.h_2;

// Runs each added request on a worker thread; e is the response cache.
public class o {
    public final d_2 e = new d_2();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public h_2 a(h_2 request) {
        executor.execute(request);
        return request;
    }
}

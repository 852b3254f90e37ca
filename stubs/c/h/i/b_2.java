// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.i;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Executors: a runs downloads, b background work.
public class b_2 {
    public final ExecutorService a = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1);
    public final Executor b = Executors.newSingleThreadExecutor();
}

// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.m;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

// DownloadRequestQueue: a = requests by id, b = sequence counter.
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final Map<Integer, c.h.n.a_2> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static b_2 a() {
        return INSTANCE;
    }
}

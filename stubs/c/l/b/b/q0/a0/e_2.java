// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0.a0;

import c.l.b.b.q0.g_2;

/** CacheDataSourceFactory. */
public class e_2 implements g_2.a_2 {
    public final o cache;
    public final g_2.a_2 upstreamFactory;

    public e_2(o cache, g_2.a_2 upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}

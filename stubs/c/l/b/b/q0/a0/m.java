// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0.a0;

/** LeastRecentlyUsedCacheEvictor. */
public class m {
    public final long maxBytes;

    public m(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}

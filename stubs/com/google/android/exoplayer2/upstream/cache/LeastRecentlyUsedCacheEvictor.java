// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2.upstream.cache;

/**
 * Evicts nothing; only keeps maxBytes.
 */
public class LeastRecentlyUsedCacheEvictor {
    public final long maxBytes;

    public LeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.maxBytes = maxBytes;
    }
}

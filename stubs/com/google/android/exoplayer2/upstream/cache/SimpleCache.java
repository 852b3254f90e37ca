// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** Keeps its folder and evictor. */
public class SimpleCache {
    public final File cacheDir;
    public final LeastRecentlyUsedCacheEvictor evictor;

    /**
     * Creates and stores nothing in cacheDir here.
     */
    public SimpleCache(File cacheDir, LeastRecentlyUsedCacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
    }
}

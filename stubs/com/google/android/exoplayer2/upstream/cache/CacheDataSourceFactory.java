// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2.upstream.cache;

import c.l.b.b.q0.a0.o;
import com.google.android.exoplayer2.upstream.DataSource;

public class CacheDataSourceFactory implements DataSource.Factory {
    public final o cache;
    public final DataSource.Factory upstreamFactory;

    public CacheDataSourceFactory(o cache, DataSource.Factory upstreamFactory) {
        this.cache = cache;
        this.upstreamFactory = upstreamFactory;
    }
}

// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Opens no HTTP connections here.
 */
public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}

// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Creates no data sources here.
 */
public class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}

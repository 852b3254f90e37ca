// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package com.google.android.exoplayer2;

import android.content.Context;

/** DefaultRenderersFactory. */
public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}

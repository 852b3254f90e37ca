// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package com.google.android.exoplayer2;

import c.l.b.b.e_2;
import c.l.b.b.g_2;
import c.l.b.b.y;

/** SimpleExoPlayer: the calls go to its core player b_4. */
public class SimpleExoPlayer implements y {
    public final g_2 renderersFactory;
    public final c.l.b.b.o0.b_2 trackSelector;
    public final e_2 loadControl;
    public final ExoPlayerImpl b_4 = new ExoPlayerImpl();

    public SimpleExoPlayer(g_2 renderersFactory, c.l.b.b.o0.b_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    /** prepare(mediaSource, resetPosition, resetState). */
    public void c(c.l.b.b.m0.e_2 mediaSource, boolean resetPosition, boolean resetState) {
        b_4.prepare(mediaSource);
    }

    /** release. */
    public void a() {
        b_4.release();
    }

    /** getPlayWhenReady. */
    public boolean m() {
        return b_4.playWhenReady;
    }
}

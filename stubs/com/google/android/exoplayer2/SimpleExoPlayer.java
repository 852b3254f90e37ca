// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

import c.l.b.b.e_2;
import c.l.b.b.g_2;

/** The calls go to its core player. */
public class SimpleExoPlayer implements Player {
    public final g_2 renderersFactory;
    public final c.l.b.b.o0.b_2 trackSelector;
    public final e_2 loadControl;
    public final ExoPlayerImpl player = new ExoPlayerImpl();

    public SimpleExoPlayer(g_2 renderersFactory, c.l.b.b.o0.b_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    public void prepare(c.l.b.b.m0.e_2 mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource);
    }

    public void release() {
        player.release();
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }
}

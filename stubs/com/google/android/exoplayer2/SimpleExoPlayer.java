// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** The calls go to its core player. */
public class SimpleExoPlayer implements Player {
    public final DefaultRenderersFactory renderersFactory;
    public final DefaultTrackSelector trackSelector;
    public final DefaultLoadControl loadControl;
    public final ExoPlayerImpl player = new ExoPlayerImpl();

    /**
     * Ignores drmSessionManager and builds no renderers.
     */
    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl, Object drmSessionManager) {
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
    }

    /**
     * resetPosition and resetState are ignored here; ExoPlayer applies both when preparing.
     */
    public void prepare(ExtractorMediaSource mediaSource, boolean resetPosition, boolean resetState) {
        player.prepare(mediaSource);
    }

    public void release() {
        player.release();
    }

    public boolean getPlayWhenReady() {
        return player.playWhenReady;
    }
}

// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    interface EventListener {
        void i(Timeline timeline, Object manifest, int reason);

        void v(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void r();

        void d(boolean isLoading);

        void x(PlaybackParameters parameters);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void w(boolean shuffleModeEnabled);

        void m(int reason);

        void g(int repeatMode);

        void n(ExoPlaybackException error);
    }
}

// Stand-in for ExoPlayer 2.8 (only the members this app uses).
package com.google.android.exoplayer2;

import c.l.b.b.e0;
import c.l.b.b.h_2;
import c.l.b.b.w;

public interface Player {

    interface EventListener {
        void i(e0 timeline, Object manifest, int reason);

        void v(c.l.b.b.m0.w trackGroups, c.l.b.b.o0.f_2 trackSelections);

        void r();

        void d(boolean isLoading);

        void x(w parameters);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void w(boolean shuffleModeEnabled);

        void m(int reason);

        void g(int repeatMode);

        void n(h_2 error);
    }
}

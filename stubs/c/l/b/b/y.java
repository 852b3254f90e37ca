// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b;

/** Player. */
public interface y {

    /** Player.EventListener. */
    interface b_2 {
        void i(e0 timeline, Object manifest, int reason);

        void v(c.l.b.b.m0.w trackGroups, c.l.b.b.o0.f_2 trackSelections);

        void r();

        void d(boolean isLoading);

        void x(w parameters);

        void b(boolean playWhenReady, int playbackState);

        void w(boolean shuffleModeEnabled);

        void m(int reason);

        void g(int repeatMode);

        void n(h_2 error);
    }
}

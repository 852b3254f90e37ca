// Stand-in for AndroidX ProcessLifecycleOwner (b.o.r; only the members this app calls): the app's
// process is in the foreground (RESUMED) unless a test sets another state.
package b.o;

public class r {
    /** sInstance. */
    public static final r s = new r();
    /** mRegistry. */
    public final Registry p = new Registry();

    /** LifecycleRegistry; b_4 is its current state (mState). */
    public static class Registry extends e_2 {
        public e_2.b_2 b_4 = e_2.b_2.RESUMED;
    }
}

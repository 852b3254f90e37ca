// Stand-in for AndroidX ProcessLifecycleOwner (only the members this app calls): the app's
// process is in the foreground (RESUMED) unless a test sets another state.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final Registry mRegistry = new Registry();

    /** LifecycleRegistry; mState is its current state. */
    public static class Registry {
        /**
         * AndroidX moves this state with the app's activities instead.
         */
        public Lifecycle.State mState = Lifecycle.State.RESUMED;
    }
}

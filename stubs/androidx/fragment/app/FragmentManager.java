// Stand-in for AndroidX FragmentManager (only the members this app calls).
package androidx.fragment.app;

public class FragmentManager {
    /** The activity whose views the fragments go into. */
    public final FragmentActivity mHost;

    public FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}

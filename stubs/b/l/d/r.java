// Stand-in for AndroidX FragmentManager (b.l.d.r; only the members this app calls).
package b.l.d;

import androidx.fragment.app.FragmentTransaction;

public class r {
    /** The activity whose views the fragments go into. */
    public final e_2 mHost;

    public r(e_2 host) {
        mHost = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}

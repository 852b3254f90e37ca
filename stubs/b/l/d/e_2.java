// Stand-in for AndroidX FragmentActivity (b.l.d.e_2; only the members this app calls).
package b.l.d;

public class e_2 extends android.app.Activity {
    private r mFragments;

    /** getSupportFragmentManager(): one per activity. */
    public r u() {
        if (mFragments == null) {
            mFragments = new r(this);
        }
        return mFragments;
    }
}

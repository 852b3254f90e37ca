// Stand-in for AndroidX FragmentActivity (only the members this app calls).
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
    private FragmentManager mFragments;

    /** One per activity. */
    public FragmentManager getSupportFragmentManager() {
        if (mFragments == null) {
            mFragments = new FragmentManager(this);
        }
        return mFragments;
    }
}

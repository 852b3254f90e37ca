// Stand-in for AndroidX ActionBar (b.b.k.a; only the members this app calls).
package b.b.k;

public class a {
    private final android.app.Activity mActivity;

    a(android.app.Activity activity) {
        mActivity = activity;
    }

    /** hide(): hides the platform action bar when the theme has one. */
    public void e() {
        if (mActivity.getActionBar() != null) {
            mActivity.getActionBar().hide();
        }
    }
}

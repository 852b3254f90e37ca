// Stand-in for AndroidX ActionBar (only the members this app calls).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.Activity mActivity;

    ActionBar(android.app.Activity activity) {
        mActivity = activity;
    }

    /** Hides the platform action bar when the theme has one. */
    public void hide() {
        if (mActivity.getActionBar() != null) {
            mActivity.getActionBar().hide();
        }
    }
}

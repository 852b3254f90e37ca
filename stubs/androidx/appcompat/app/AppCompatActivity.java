// Stand-in for AndroidX AppCompatActivity (only the members this app calls).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    /** Never null here. */
    public ActionBar getSupportActionBar() {
        // AndroidX gives null here when the theme has no action bar.
        if (mActionBar == null) {
            mActionBar = new ActionBar(this);
        }
        return mActionBar;
    }
}

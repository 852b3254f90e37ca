// Stand-in for AndroidX PagerAdapter (only the members this app calls).
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** instantiateItem: makes the page's view (not yet added to the container). */
    public abstract View instantiateItem(ViewGroup container, int position);
}

// Stand-in for AndroidX FragmentStatePagerAdapter (only the members this app calls): each page
// is the view of the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        // The behavior argument is ignored, while AndroidX uses it to resume only the current
        // page's fragment.
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        return getItem(position).performCreateView(mFragmentManager.mHost, container);
    }
}

// Stand-in for AndroidX FragmentPagerAdapter (only the members this app calls): each page is
// the view of the fragment getItem returns.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // A new fragment is made on every call, while AndroidX first reuses a fragment it finds by
        // tag.
        return getItem(position).performCreateView(mFragmentManager.mHost, container);
    }
}

// Stand-in for AndroidX FragmentPagerAdapter (b.l.d.w; only the members this app calls): each page is
// the view of the fragment getItem returns.
package b.l.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class w extends PagerAdapter {
    private final r mFragmentManager;

    public w(r fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        return getItem(position).performCreateView(mFragmentManager.mHost, container);
    }
}

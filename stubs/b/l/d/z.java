// Stand-in for AndroidX FragmentStatePagerAdapter (b.l.d.z; only the members this app calls): each page
// is the view of the fragment getItem returns.
package b.l.d;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public abstract class z extends PagerAdapter {
    private final r mFragmentManager;

    public z(r fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        return getItem(position).performCreateView(mFragmentManager.mHost, container);
    }
}

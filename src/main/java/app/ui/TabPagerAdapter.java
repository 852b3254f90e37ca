/*
 * Fixed four-page pager. Positions 0 to 2 map to their own fragment classes, and any other
 * position falls to FeaturedAppFragmentFour.
 */
package app.ui;

public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Page n shows featured app n.
     */
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the page's fragment is not already in the
        // manager. getCount must stay at 4 to match these cases.
        switch (position) {
            case 0:
                return new FeaturedAppFragment();
            case 1:
                return new TopAppFragment();
            case 2:
                return new TopViewFragment();
            default:
                return new FeaturedAppFragmentFour();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are zero-based, so the first page reads "Page 0".
        return "Page " + position;
    }
}

package app.ui;

public class TabPagerAdapter extends b.l.d.w {

    public TabPagerAdapter(b.l.d.r fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Page n shows featured app n.
     */
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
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

    /**
     * The page count is fixed at four, whatever the fragment manager holds.
     */
    @Override
    public int c() {
        return 4;
    }


    @Override
    public CharSequence d(int position) {
        // Positions start at zero, so the titles run from "Page 0" to "Page 3".
        return "Page " + position;
    }
}

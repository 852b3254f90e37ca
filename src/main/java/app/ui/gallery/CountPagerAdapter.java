package app.ui.gallery;

import b.l.d.r;
import b.l.d.z;

/**
 * Reports a fixed page count set at construction.
 */
public class CountPagerAdapter extends z {

    public int pageCount = 0;

    public CountPagerAdapter(r fm, int pagesToCreate) {
        super(fm, 1);
        pageCount = pagesToCreate;
    }

    @Override
    public int c() {
        return pageCount;
    }
}

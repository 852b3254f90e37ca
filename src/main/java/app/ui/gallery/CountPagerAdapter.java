package app.ui.gallery;

import android.os.Bundle;

import b.l.d.r;
import b.l.d.z;

/**
 * Reports a fixed page count set at construction. Each page is a VideoListFragment told its
 * index through the "someInt" argument.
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

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", position);
        fragment.setArguments(args);
        return fragment;
    }
}

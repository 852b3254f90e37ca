package app.ui.gallery;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Reports a fixed page count set at construction. Each page is a VideoListFragment told its
 * index through the "someInt" argument.
 */
public class CountPagerAdapter extends FragmentStatePagerAdapter {

    public int pageCount = 0;

    public CountPagerAdapter(FragmentManager fm, int pagesToCreate) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pageCount = pagesToCreate;
    }

    @Override
    public int getCount() {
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

// Stand-in for Material TabLayout (only the members this app calls): a row of clickable tab texts;
// selecting a tab tells the selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public ArrayList<Tab> tabs = new ArrayList<>();
    public List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final LinearLayout mStrip;
    private Tab mSelected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (setSelected) {
            select(tab);
        }
    }

    void select(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).b(tab);
            }
            return;
        }
        mSelected = tab;
        if (old != null) {
            old.mView.setSelected(false);
            for (int i = selectedListeners.size() - 1; i >= 0; i--) {
                selectedListeners.get(i).a(old);
            }
        }
        tab.mView.setSelected(true);
        for (int i = selectedListeners.size() - 1; i >= 0; i--) {
            selectedListeners.get(i).onTabSelected(tab);
        }
    }

    public static class Tab {
        public int position = -1;
        final TextView mView;

        Tab(TabLayout parent) {
            mView = new TextView(parent.getContext());
            // the selected tab in white, the others in grey
            mView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, Color.GRAY}));
            mView.setOnClickListener(v -> parent.select(this));
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }

    /** a = unselected, b = reselected. */
    public interface OnTabSelectedListener {
        void a(Tab tab);

        void b(Tab tab);

        void onTabSelected(Tab tab);
    }

    /** Selects the tab of the selected page. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout mTabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        /**
         * Empty here; Material's listener slides the tab indicator as the pages scroll.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // No check that position is below the tab count, which Material's listener makes; a
            // page past the last tab throws IndexOutOfBoundsException here.
            if (mTabLayout.mSelected != mTabLayout.tabs.get(position)) {
                mTabLayout.select(mTabLayout.tabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

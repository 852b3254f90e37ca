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
    /** The tabs (tabs). */
    public ArrayList<f_2> k = new ArrayList<>();
    /** Selection listeners (selectedListeners). */
    public List<c_2> O = new ArrayList<>();
    private final LinearLayout mStrip;
    private f_2 mSelected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** newTab(). */
    public f_2 i() {
        return new f_2(this);
    }

    /** addTab(tab, setSelected). */
    public void a(f_2 tab, boolean setSelected) {
        tab.d = k.size();
        k.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (setSelected) {
            select(tab);
        }
    }

    void select(f_2 tab) {
        f_2 old = mSelected;
        if (old == tab) {
            for (int i = O.size() - 1; i >= 0; i--) {
                O.get(i).b(tab);
            }
            return;
        }
        mSelected = tab;
        if (old != null) {
            old.mView.setSelected(false);
            for (int i = O.size() - 1; i >= 0; i--) {
                O.get(i).a(old);
            }
        }
        tab.mView.setSelected(true);
        for (int i = O.size() - 1; i >= 0; i--) {
            O.get(i).c(tab);
        }
    }

    /** Tab. */
    public static class f_2 {
        /** position. */
        public int d = -1;
        final TextView mView;

        f_2(TabLayout parent) {
            mView = new TextView(parent.getContext());
            // the selected tab in white, the others in grey
            mView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, Color.GRAY}));
            mView.setOnClickListener(v -> parent.select(this));
        }

        /** setText. */
        public f_2 a(CharSequence text) {
            mView.setText(text);
            return this;
        }
    }

    /** OnTabSelectedListener: a = unselected, b = reselected, c = selected. */
    public interface c_2 {
        void a(f_2 tab);

        void b(f_2 tab);

        void c(f_2 tab);
    }

    /** TabLayoutOnPageChangeListener: selects the tab of the selected page. */
    public static class g_2 implements ViewPager.OnPageChangeListener {
        private final TabLayout mTabLayout;

        public g_2(TabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mTabLayout.mSelected != mTabLayout.k.get(position)) {
                mTabLayout.select(mTabLayout.k.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}

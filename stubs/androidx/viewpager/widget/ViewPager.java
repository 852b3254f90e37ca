// Stand-in for AndroidX ViewPager (only the members this app calls): shows one page at a time, made
// by the adapter when first shown; page-change listeners hear of every selection.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    private int mCurItem;
    private final SparseArray<View> mPages = new SparseArray<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        mPages.clear();
        mAdapter = adapter;
        mCurItem = 0;
        show(0);
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    /** Pages are made only when shown, so there is nothing to keep offscreen. */
    public void setOffscreenPageLimit(int limit) {
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, while AndroidX clamps them to the first or last
        // page.
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurItem) {
            return;
        }
        mCurItem = item;
        show(item);
        // Only onPageSelected is called here, while AndroidX also reports onPageScrolled and
        // scroll-state changes.
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageSelected(item);
        }
    }

    private void show(int item) {
        if (mAdapter == null || item >= mAdapter.getCount()) {
            return;
        }
        // Pages made once are kept for good and hidden with GONE, while AndroidX destroys pages
        // beyond the offscreen limit and lays neighbours side by side.
        if (mPages.get(item) == null) {
            View page = mAdapter.instantiateItem(this, item);
            mPages.put(item, page);
            if (page != null) {
                addView(page);
            }
        }
        for (int i = 0; i < mPages.size(); i++) {
            View page = mPages.valueAt(i);
            if (page != null) {
                page.setVisibility(mPages.keyAt(i) == item ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }
}

// Stand-in for AndroidX RecyclerView (only the members this app calls): every item gets a real
// holder, bound and laid out as an attached child (child i = adapter position i).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Null until the first scroll listener is added. */
    public List<OnScrollListener> mScrollListeners;
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private OnFlingListener mOnFlingListener;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int mFirst;
    private boolean mLaidOut;
    private boolean mDispatching;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        removeAllViews();
        mHolders.clear();
        dataChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        // A null manager throws here, while AndroidX accepts null and clears the layout.
        layout.mRecyclerView = this;
        layout.onAttachedToWindow(this);
        dataChanged();
    }

    /**
     * Ignored: dataChanged always requests a layout, which AndroidX may skip for a fixed-size
     * list.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mOnFlingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    /** The item becomes the first shown (as far as the list can scroll); once laid out, relayout and tell the listeners at once. */
    public void scrollToPosition(int position) {
        mFirst = mHolders.isEmpty() ? Math.max(0, position) : Math.max(0, Math.min(position, mHolders.size() - 1));
        if (mLaidOut) {
            layoutChildren();
            dispatchScrolled();
        }
    }

    public int computeHorizontalScrollOffset() {
        if (mLayout == null || mLayout.mOrientation != HORIZONTAL || getChildCount() == 0) {
            return 0;
        }
        return getPaddingLeft() - getChildAt(0).getLeft();
    }

    /** Creates or rebinds one holder per item for the adapter's current count. */
    void dataChanged() {
        if (mAdapter == null || mLayout == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        while (mHolders.size() > count) {
            mHolders.remove(mHolders.size() - 1);
            removeViewAt(mHolders.size());
        }
        for (int p = 0; p < count; p++) {
            int type = mAdapter.getItemViewType(p);
            ViewHolder holder = p < mHolders.size() ? mHolders.get(p) : null;
            if (holder == null || holder.mViewType != type) {
                holder = mAdapter.onCreateViewHolder(this, type);
                holder.mViewType = type;
                if (p < mHolders.size()) {
                    mHolders.set(p, holder);
                    removeViewAt(p);
                } else {
                    mHolders.add(holder);
                }
                addView(holder.itemView, p);
            }
            mAdapter.onBindViewHolder(holder, p);
        }
        mFirst = Math.max(0, Math.min(mFirst, count - 1));
        requestLayout();
    }

    View viewAt(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position).itemView : null;
    }

    private int span() {
        return mLayout.mSpanCount;
    }

    /** Size of the cross axis of one column (vertical) or the whole list (horizontal). */
    private int childSpec(int parentSpec, int crossSize, int childDimension) {
        return getChildMeasureSpec(MeasureSpec.makeMeasureSpec(crossSize, MeasureSpec.getMode(parentSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), 0, childDimension);
    }

    private static int mainSpec(int parentSpec, int childDimension) {
        if (childDimension >= 0) {
            return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        }
        if (childDimension == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentSpec), MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = mLayout != null && mLayout.mOrientation == HORIZONTAL;
        int innerW = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int innerH = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int main = 0;
        int cross = 0;
        int[] columns = new int[mLayout == null ? 1 : span()];
        for (int p = 0; p < getChildCount(); p++) {
            View child = getChildAt(p);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (horizontal) {
                child.measure(mainSpec(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.getMode(widthSpec)), lp.width),
                        childSpec(heightSpec, innerH, lp.height));
                main += child.getMeasuredWidth();
                cross = Math.max(cross, child.getMeasuredHeight());
            } else {
                child.measure(childSpec(widthSpec, innerW / columns.length, lp.width),
                        mainSpec(MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.getMode(heightSpec)), lp.height));
                int column = column(columns, p);
                columns[column] += child.getMeasuredHeight();
                cross = Math.max(cross, child.getMeasuredWidth() * columns.length);
            }
        }
        for (int height : columns) {
            main = horizontal ? main : Math.max(main, height);
        }
        int w = horizontal ? main : cross;
        int h = horizontal ? cross : main;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    /** Column of item p: the shortest column for staggered grids, p modulo span otherwise (rows even out below). */
    private int column(int[] columns, int p) {
        if (!mLayout.mStaggered) {
            return p % columns.length;
        }
        int best = 0;
        for (int c = 1; c < columns.length; c++) {
            if (columns[c] < columns[best]) {
                best = c;
            }
        }
        return best;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
        mLaidOut = true;
        dispatchScrolled();
    }

    private void layoutChildren() {
        if (mLayout == null) {
            return;
        }
        boolean horizontal = mLayout.mOrientation == HORIZONTAL;
        int spans = span();
        int columnWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int[] columns = new int[spans];
        int[] starts = new int[getChildCount()];
        int[] itemColumns = new int[getChildCount()];
        int rowStart = 0;
        int rowEnd = 0;
        for (int p = 0; p < getChildCount(); p++) {
            View child = getChildAt(p);
            // A horizontal manager gets a single row here whatever the span count, while AndroidX
            // stacks spanCount rows.
            if (horizontal) {
                starts[p] = rowEnd;
                rowEnd += child.getMeasuredWidth();
            } else if (mLayout.mStaggered) {
                int c = itemColumns[p] = column(columns, p);
                starts[p] = columns[c];
                columns[c] += child.getMeasuredHeight();
            } else {
                itemColumns[p] = p % spans;
                if (p % spans == 0) {
                    rowStart = rowEnd;
                }
                starts[p] = rowStart;
                rowEnd = Math.max(rowEnd, rowStart + child.getMeasuredHeight());
            }
        }
        int end = rowEnd;
        for (int height : columns) {
            end = Math.max(end, height);
        }
        // like LinearLayoutManager, a scroll stops where the last item meets the end
        int room = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
        int offset = Math.min(mFirst < starts.length ? starts[mFirst] : 0, Math.max(0, end - room));
        for (int p = 0; p < getChildCount(); p++) {
            View child = getChildAt(p);
            int x;
            int y;
            if (horizontal) {
                x = getPaddingLeft() + starts[p] - offset;
                y = getPaddingTop();
            } else {
                x = getPaddingLeft() + itemColumns[p] * columnWidth;
                y = getPaddingTop() + starts[p] - offset;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private void dispatchScrolled() {
        if (mScrollListeners == null || mDispatching) {
            return;
        }
        mDispatching = true;
        try {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, 0, 0);
            }
        } finally {
            mDispatching = false;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {
        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public final boolean hasObservers() {
            return !mRecyclerViews.isEmpty();
        }

        /** Holders are made per position here, so stable ids change nothing. */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(mRecyclerViews)) {
                // Each attached view rebinds every item at once, where AndroidX waits for the next
                // layout pass.
                recyclerView.dataChanged();
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            // The range is ignored and every item rebinds without change animations, unlike
            // AndroidX.
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            // Everything rebinds with no removal animation, while AndroidX animates the removed
            // item out.
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** Holders are never recycled here. */
        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;
        int mOrientation = VERTICAL;
        int mSpanCount = 1;
        boolean mStaggered;
        /** Measuring here always wraps the children. */
        public boolean mAutoMeasure;

        /** Called here when the manager is set on a RecyclerView. */
        public void onAttachedToWindow(RecyclerView view) {
        }

        public View findViewByPosition(int position) {
            // Every item is an attached child here, so off-screen positions still give a view,
            // while AndroidX gives null for positions it has not laid out.
            return mRecyclerView == null ? null : mRecyclerView.viewAt(position);
        }
    }
}

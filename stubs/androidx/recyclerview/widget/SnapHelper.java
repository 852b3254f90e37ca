// Stand-in for AndroidX SnapHelper (only the members this app calls).
package androidx.recyclerview.widget;

public abstract class SnapHelper extends RecyclerView.OnFlingListener {
    /** The attached RecyclerView. */
    public RecyclerView mRecyclerView;
    /** Scroll listener added to the RecyclerView; pages here are already aligned. */
    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
    };

    /** Items are always laid out on page boundaries, so nothing moves. */
    public void snapToTargetExistingView() {
    }
}

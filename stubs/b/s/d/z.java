// Stand-in for AndroidX SnapHelper (b.s.d.z; only the members this app calls).
package b.s.d;

import androidx.recyclerview.widget.RecyclerView;

public abstract class z extends RecyclerView.OnFlingListener {
    /** The attached RecyclerView (mRecyclerView). */
    public RecyclerView a;
    /** Scroll listener added to the RecyclerView (mScrollListener); pages here are already aligned. */
    public RecyclerView.OnScrollListener b = new RecyclerView.OnScrollListener() {
    };

    /** snapToTargetExistingView: items are always laid out on page boundaries, so nothing moves. */
    public void c() {
    }
}

// Stand-in for AndroidX PagerSnapHelper (only the members this app calls).
package androidx.recyclerview.widget;

public class PagerSnapHelper extends SnapHelper {
    /** No fling input under Robolectric; the fling is left to the RecyclerView. */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }
}

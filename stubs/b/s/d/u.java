// Stand-in for AndroidX PagerSnapHelper (b.s.d.u; only the members this app calls).
package b.s.d;

public class u extends z {
    /** No fling input under Robolectric; the fling is left to the RecyclerView. */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }
}

// Stand-in for Facebook Shimmer 0.5's ShimmerFrameLayout (only the members this app calls; no shimmer effect drawn).
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    /**
     * Reads no shimmer attributes and never starts an effect, while Shimmer starts its effect by
     * default.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** There is no effect to start. */
    public void startShimmer() {
    }

    public void stopShimmer() {
    }
}

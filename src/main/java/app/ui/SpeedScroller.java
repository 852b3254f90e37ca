/*
 * Scroller that multiplies the duration of every five-argument startScroll by scale. For example,
 * scale 2 turns 250 ms into 500 ms, and 0.5 turns it into 125 ms; the int cast drops any fraction.
 */
package app.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller{
    public double scale = 1d;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration*scale));
    }
}

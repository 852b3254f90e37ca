package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;

/**
 * Sends every touch on the view to a GestureDetector and always reports it as consumed.
 */
public class MainTouchListener implements View.OnTouchListener {
    public GestureDetector gestureDetector;
    public final MainActivity activity;
    public final com.google.android.exoplayer2.SimpleExoPlayer player;

    public MainTouchListener(MainActivity activity, com.google.android.exoplayer2.SimpleExoPlayer player) {
        this.activity = activity;
        this.player = player;
        gestureDetector = new GestureDetector(activity.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

            // When player.getPlayWhenReady() is true a double tap changes nothing; otherwise it
            // passes true to setPlayWhenReady, as a single tap does.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // double tap fired.
                if (!player.getPlayWhenReady())
                    MainActivity.exoPlayer.player.setPlayWhenReady(true);
                return super.onDoubleTap(e);
            }
            // setPlayWhenReady always receives the negation of player.getPlayWhenReady().
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                super.onSingleTapUp(e);
                // single tap fired.
                if (!player.getPlayWhenReady())
                    MainActivity.exoPlayer.player.setPlayWhenReady(true);
                else
                    MainActivity.exoPlayer.player.setPlayWhenReady(false);
                return true;
            }

            // Only horizontal distance is measured; flings of 100 px or less do nothing beyond the
            // super call.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                super.onFling(e1, e2, velocityX, velocityY);
                // Fling event occurred.  Notification of this one happens after an "up" event.
                float xDelta = Math.abs(e1.getX() - e2.getX());
                if (xDelta > 100) {
                    int direction = xDelta < 1000 ? -1 : xDelta == 1000 ? 0 : 1;
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // Long press detected.
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // arriving here for the detector.
        gestureDetector.onTouchEvent(event);
        return true;
    }
}

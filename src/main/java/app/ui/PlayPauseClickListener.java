/*
 * Toggles playback on MainEditActivity, using the play/pause button's visibility as the state. A
 * visible button means paused, so a click resumes the player, progress updates and animation, then
 * hides the button. A hidden button means playing, so a click pauses the player and animation and
 * shows the button. SaveClickListener leaves the same paused state behind.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class PlayPauseClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public PlayPauseClickListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.playPauseButton.getVisibility() == View.VISIBLE) {
            // The progress updater is posted first. A null player still hides the button and calls
            // mAnimationView.resumeAnimation().
            activity.handler.postDelayed(activity.progressUpdater, 1);
            if (activity.player != null) {
                // Seeking to the position the player already reports, before start(), resumes from
                // exactly that point.
                activity.player.seekTo(activity.player.getCurrentPosition());
                activity.player.start();

            }

            activity.mAnimationView.resumeAnimation();
            activity.playPauseButton.setVisibility(View.GONE);
        } else {
            if (activity.player != null)
                activity.player.pause();
            activity.playPauseButton.setVisibility(View.VISIBLE);
            activity.mAnimationView.pauseAnimation();
        }
    }
}

/*
 * When playback ends, rewinds the activity's player, moves the seek bar to
 * MainEditActivity.selectedIndex, and clears the stored position. It also removes pending
 * progress-updater posts from the handler so they stop moving the bar after this reset, and shows
 * the play icon again.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	public final MainEditActivity activity;

	public PlaybackCompletionListener(MainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		activity.player.seekTo(0);
		activity.seekBar.setProgress(MainEditActivity.selectedIndex);
		activity.playbackPosition = 0;
		activity.handler.removeCallbacks(activity.progressUpdater);
		activity.playPauseButton.setImageResource(R.drawable.play);
		activity.playPauseButton.setVisibility(View.VISIBLE);
	}
}

/*
 * Turns ffmpeg statistics into a percentage on the save screen, setting the text through
 * runOnUiThread.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;

public class SaveProgressCallback implements app.ffmpeg.StatisticsListener {

	public final SaveActivity activity;

	public SaveProgressCallback(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatistics(app.ffmpeg.Statistics newStatistics) {
		int completedFrames = activity.completedFramesCount;
		// Example: time 4500 with selectedIndex 9000 gives 0.5 × 100 = 50, shown as "50%". Because
		// the division is in float, a zero selectedIndex gives Infinity, which casts to
		// Integer.MAX_VALUE.
		final int progress = (int) (((float) newStatistics.time / MainEditActivity.selectedIndex) * 100);
		// Any value of 100 or more, including that overflow case, is shown as "100%".
		if (progress > 99) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.progressText.setText("100%");
				}
			});
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.progressText.setText("" + progress + "%");
				}
			});
		}
	}
}

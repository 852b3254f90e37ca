/*
 * Set as ffmpeg's statistics callback for the muxing run that SaveExecuteCallback starts. It reads
 * the completed frame count, the reported time and MainEditActivity.selectedIndex into locals, and
 * updates no view.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;

public class SaveStatisticsListener implements app.ffmpeg.StatisticsListener {

	public final SaveActivity activity;

	public SaveStatisticsListener(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatistics(app.ffmpeg.Statistics newStatistics) {
		int completedFrames = activity.completedFramesCount;
		int timeInMilliseconds = newStatistics.time;
		int totalDuration = MainEditActivity.selectedIndex;
	}
}

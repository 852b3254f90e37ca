package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;

/**
 * Replaces the global statistics listener during the audio step. It reads the numbers but updates
 * no view.
 */
public class SaveStatisticsListener implements c.c.a.i_2 {

	public final SaveActivity activity;

	public SaveStatisticsListener(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c.c.a.h_2 newStatistics) {
		int completedFrames = activity.completedFramesCount;
		int timeInMilliseconds = newStatistics.f;
		int totalDuration = MainEditActivity.selectedIndex;
	}
}

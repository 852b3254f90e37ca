package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;

public class ProgressUpdateListener implements app.ffmpeg.StatisticsListener
{
    public final SaveActivity activity;

    public ProgressUpdateListener(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatistics(app.ffmpeg.Statistics statistics) {
        int progress = activity.completedFramesCount;
        // Percent of the music length. For example, time = 45000 with selectedIndex = 90000 gives
        // 50. If selectedIndex is 0, a positive time gives infinity, which casts to
        // Integer.MAX_VALUE and shows as 100%.
        progress = (int) ((float) statistics.time / MainEditActivity.selectedIndex * 100.0F);
        // Anything above 99 is shown as exactly 100%, so the text never goes past 100.
        if (progress > 99) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressText.setText("100%");
                }
            });
        } else {
            final int finalProgress = progress;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.progressText.setText(finalProgress + "%");
                }
            });
        }
    }
}

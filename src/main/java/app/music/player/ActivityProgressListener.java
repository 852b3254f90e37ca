/*
 * Receives cut progress for the music list activity, refreshing its lastProgressTime at most every
 * 100 ms, and always lets the cut go on.
 */
package app.music.player;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;

public class ActivityProgressListener implements AudioCutter.CutProgressListener {
    public final MusicListActivity activity;
    public ActivityProgressListener(MusicListActivity forCutMusicActivity) {
        activity = forCutMusicActivity;
    }

    @Override
    public boolean reportProgress(double fractionCompleted) {
        boolean shouldContinue = true;
        long nowTime = System.currentTimeMillis();
        // With a stamp of 1000, a call at 1050 keeps it and one at 1101 sets it to 1101.
        if (nowTime - activity.lastProgressTime > 100) {
            activity.lastProgressTime = nowTime;
        }
        return shouldContinue;
    }
}

package app.music.player;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;

import java.io.File;

/**
 * Cuts the span from startMs to endMs of the activity's loaded sound into cutFilePath, off the UI
 * thread.
 */
public class TrimAudioThread extends Thread {
    public final MusicListActivity activity;
    public final int startMs;
    public final int endMs;

    public TrimAudioThread(MusicListActivity forCutMusicActivity, int startMs, int endMs) {
        activity = forCutMusicActivity;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public void run() {
        File inputFile = new File(activity.cutFilePath);
        try {
            // The third argument is a length, not an end: start 2000 and end 5000 give 3000 ms.
            activity.soundFile.cut(inputFile, startMs, endMs - startMs);
            AudioCutter.analyze(activity.cutFilePath, new AudioCutter.CutProgressListener() {
                @Override
                public boolean onProgress(double fractionCompleted) {
                    boolean shouldContinue = true;
                    return shouldContinue;
                }
            });
        } catch (Exception e) {
        }
    }
}

package app.music.player;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;

import java.io.File;

/**
 * Cuts the span from startMs to endMs of the activity's loaded sound into cutFilePath, off the UI
 * thread. Despite the names, both bounds are frame numbers, as writeFile takes them.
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
            // The third argument is a length, not an end: start 200 and end 500 give 300 frames.
            activity.soundFile.writeFile(inputFile, startMs, endMs - startMs);
            AudioCutter cut = AudioCutter.create(activity.cutFilePath, new AudioCutter.CutProgressListener() {
                @Override
                public boolean reportProgress(double fractionCompleted) {
                    boolean shouldContinue = true;
                    return shouldContinue;
                }
            });
            if (cut == null) {
                inputFile.delete();
            }
        } catch (Exception e) {
            // A failed cut leaves no file, which the caller reports as a song that could not be cut.
            inputFile.delete();
        }
    }
}

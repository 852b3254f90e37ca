/*
 * Runs once the activity's MediaPlayer is prepared: it starts playback and the animation view. On
 * the first preparation, when MainEditActivity.selectedIndex is still 0, it stores the track
 * duration there and, on a background thread, cuts MusicBlank/blank.mp3 to that many whole seconds
 * and writes the result to Music/blank. Every preparation then sets the seek bar and end-time
 * label, starts the activity's progress updater and rebuilds the horizontal image strip. The
 * strip's adapter gets an ImageClickHandler, which EditImageClickListener uses to reach this
 * listener's activity.
 */
package app.ui;

import android.media.MediaPlayer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.player.AudioCutter;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

import java.io.File;

public class MusicPreparedListener implements MediaPlayer.OnPreparedListener
{
    public final MainEditActivity activity;

    public MusicPreparedListener(MainEditActivity activity) {
        this.activity = activity;
    }

    // Item listener handed to the adapter; its clicks are handled by EditImageClickListener
    public class ImageClickHandler implements EditItemAdapter.ItemClickListener {
        public MusicPreparedListener getOwner() {
            return MusicPreparedListener.this;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.player.start();
        activity.mAnimationView.setAnimation(AppConfig.shareText);
        activity.mAnimationView.playAnimation();
        // selectedIndex doubles as a first-run flag: 0 means no duration is stored yet. Once it
        // holds the duration in milliseconds, later preparations skip the cut and reuse the stored
        // value.
        if (MainEditActivity.selectedIndex == 0) {
            MainEditActivity.selectedIndex = activity.player.getDuration();
            String path = activity.getFilesDir() + "/Music";
            File audioFile = new File(path);
            // Both branches set the same musicUrl; mkdirs() runs only when the directory is
            // missing, so the file written later has a parent.
            if (!audioFile.exists()) {
                audioFile.mkdirs();
                activity.musicUrl = activity.getFilesDir() + "/Music/blank";
            } else {
                activity.musicUrl = activity.getFilesDir() + "/Music/blank";
            }
            String originalSoundName = activity.getFilesDir() + "/MusicBlank/blank.mp3";
            activity.pendingName = originalSoundName;
            AudioCutter.CutProgressListener icb = new AudioCutter.CutProgressListener() {
                @Override
                public boolean reportProgress(double elapsed) {
                    long now = System.currentTimeMillis();
                    // lastUpdateTime moves forward at most once per 100 ms of progress callbacks.
                    if ((now - activity.lastUpdateTime) > 100) {
                        activity.lastUpdateTime = now;
                    }
                    return true;
                }
            };
            activity.bannerAdView = AudioCutter.create(activity.pendingName, icb);
            // Integer division keeps whole seconds only. For example, a duration of 95400 ms gives
            // 95, dropping 400 ms from the cut.
            int max = MainEditActivity.selectedIndex / 1000;
            // The sample rate and samples-per-frame are read from the cutter before scaleToView is
            // called for the bounds below.
            activity.viewWidth = activity.bannerAdView.getSampleRate();
            activity.viewHeight = activity.bannerAdView.getSamplesPerFrame();
            final int start = activity.scaleToView(0.0);
            final int end = activity.scaleToView(max);
            // start comes from 0.0, so duration is the converted length of the whole-second span.
            final int duration = end - start;
            // The write runs off the UI thread. Any exception is caught and ignored, so onPrepared
            // continues without knowing whether the file was written.
            new Thread() {
                @Override
                public void run() {
                    File audioFile = new File(activity.musicUrl);
                    try {
                        activity.bannerAdView.writeFile(audioFile, start, duration);
                        AudioCutter.CutProgressListener icb2 = new AudioCutter.CutProgressListener() {
                            @Override
                            public boolean reportProgress(double val) {
                                return true;
                            }
                        };
                        // The written file is opened again through AudioCutter.create, and the
                        // returned object is not kept.
                        AudioCutter.create(activity.musicUrl, icb2);
                    } catch (Exception e) {
                    }
                }
            }.start();
        }
        // selectedIndex is in milliseconds here, so the seek bar's range equals the track duration
        // and playbackPosition is restored as its progress.
        activity.seekBar.setMax(MainEditActivity.selectedIndex);
        activity.endTimeText.setText("" + MainEditActivity.formatTime(MainEditActivity.selectedIndex));
        activity.seekBar.setProgress((int) activity.playbackPosition);
        // A 1 ms delay makes the activity's handler run the progress updater almost at once.
        activity.handler.postDelayed(activity.progressUpdater, 1);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.recyclerView.setLayoutManager(layoutManager);

        {
            EditItemAdapter.ItemClickListener itemClickListener = new ImageClickHandler();

            // A new adapter is built from AppConfig.imagePaths on each preparation and replaces
            // the previous one.
            activity.adapter = new EditItemAdapter(activity.getApplicationContext(), AppConfig.imagePaths, itemClickListener);

            activity.recyclerView.setAdapter(activity.adapter);
        }
    }
}

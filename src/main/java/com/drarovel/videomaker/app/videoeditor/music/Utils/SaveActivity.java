/*
 * onCreate sets AppConfig.isSaving, loads the animation into an unattached LottieAnimationView and
 * starts a plain thread that runs renderFrames. When a frame pattern comes back, encode runs on
 * the UI thread, chooses the output path and callback by whether music is set, and starts ffmpeg
 * on the thread pool. renderView is used from both threads in turn, and outputPath is left in a
 * field where the callbacks can read it.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.TextView;

import app.ffmpeg.FfmpegCommandTask;
import app.ui.AppConfig;
import app.ui.ProgressUpdateListener;
import app.ui.SaveCompleteCallback;
import app.ui.SaveExecuteCallback;

import com.arthenica.mobileffmpeg.Config;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieAnimationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;

/**
 * Renders every frame of the edited template (looped over the music length) into files/SaveVideo,
 * then encodes them with ffmpeg at the template's frame rate. With music the video goes to
 * files/Video and SaveExecuteCallback adds the music; with none it is written straight to
 * Downloads/<folder_name>/ and SaveCompleteCallback shares it.
 */
public class SaveActivity extends Activity {
    public TextView progressText;
    public String outputPath;
    /**
     * Written on the render thread after each frame file is saved, so it counts finished files.
     */
    public int completedFramesCount;
    public LottieAnimationView renderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        progressText = findViewById(R.id.progress_text);
        AppConfig.isSaving = true;
        // A view of its own, never attached, so its frames can be drawn off the main thread.
        renderView = new LottieAnimationView(this);
        // The animation comes from AppConfig.shareText; if no composition results, the failure
        // text is shown and no thread starts.
        renderView.setAnimation(AppConfig.shareText);
        renderView.pauseAnimation();
        if (!renderView.hasComposition()) {
            progressText.setText("Save failed");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final String framePattern = renderFrames();
                // Null means a write failed or the activity was finishing, and then nothing
                // further runs.
                if (framePattern != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            encode(framePattern);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Writes the frames as JPEG files and returns their ffmpeg file pattern, or null on failure.
     */
    public String renderFrames() {
        // Old frames are deleted first so that a shorter render can't leave higher-numbered files
        // behind for the ffmpeg pattern to pick up.
        File frameDir = new File(getFilesDir(), "SaveVideo");
        if (frameDir.exists()) {
            AppConfig.deleteRecursive(frameDir);
        }
        frameDir.mkdirs();
        float frameRate = renderView.getFrameRate();
        int startFrame = (int) renderView.getStartFrame();
        // The number of frames in one pass of the animation, at least 1, so the modulo below never
        // divides by zero.
        int length = Math.max(1, Math.round(renderView.getEndFrame() - startFrame));
        // A positive MainEditActivity.selectedIndex is taken as the length in milliseconds;
        // otherwise the length is one pass of the animation.
        long durationMs = MainEditActivity.selectedIndex > 0 ? MainEditActivity.selectedIndex : renderView.getDuration();
        // Example: 10000 ms at 30 fps gives 300 frames, while 10001 ms gives ceil(300.03) = 301.
        final int frameCount = Math.max(1, (int) Math.ceil(durationMs * frameRate / 1000.0));
        // H.264 with yuv420p needs even sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(2, renderView.getCompositionWidth() & ~1),
                Math.max(2, renderView.getCompositionHeight() & ~1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < frameCount; i++) {
            // Checked before every frame so leaving the screen stops the render and no encode
            // follows.
            if (isFinishing()) {
                return null;
            }
            // Cleared every frame so earlier drawing never shows through transparent parts, which
            // JPEG can't store anyway.
            bitmap.eraseColor(Color.BLACK);
            // Loops the animation: with length 90 and startFrame 0, output frame 95 draws
            // animation frame 5.
            renderView.setFrame(startFrame + i % length);
            renderView.drawFrame(canvas);
            // Locale.US keeps the digits ASCII so the names frame00000.jpg, frame00001.jpg and so
            // on match the %05d pattern ffmpeg reads.
            try (OutputStream out = new FileOutputStream(new File(frameDir, String.format(Locale.US, "frame%05d.jpg", i)))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            completedFramesCount = i + 1;
            // Example: after 150 of 300 frames, percent is 15000/300 = 50.
            final int percent = completedFramesCount * 100 / frameCount;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressText.setText("Preparing " + percent + "%");
                }
            });
        }
        // The same %05d pattern as the file names, under the same directory.
        return frameDir + "/frame%05d.jpg";
    }

    /**
     * The saved video: Downloads/<folder_name>/ (made if missing), named appFolderName followed by
     * the time, then day, month and year.
     */
    public File finalVideoFile() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                getResources().getString(R.string.folder_name));
        dir.mkdirs();
        // hh is the 12-hour hour field with no AM/PM marker, and names resolve only to the second.
        CharSequence time = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date(System.currentTimeMillis()));
        return new File(dir, AppConfig.appFolderName + time + ".mp4");
    }

    public void encode(String framePattern) {
        app.ffmpeg.ExecuteCallback callback;
        if (TextUtils.isEmpty(AppConfig.audioFilePath)) {
            // No music: this is the final file.
            outputPath = finalVideoFile().toString();
            callback = new SaveCompleteCallback(this);
        } else {
            File videoDir = new File(getFilesDir(), "Video");
            videoDir.mkdirs();
            File video = new File(videoDir, "video.mp4");
            // The command has no -y, so an existing video.mp4 would stop ffmpeg from writing; it
            // is deleted first.
            video.delete();
            outputPath = video.toString();
            callback = new SaveExecuteCallback(this);
        }
        // The input frame rate is the same one used to count frames, so the video runs durationMs
        // long.
        String command = "-framerate " + renderView.getFrameRate() + " -i " + framePattern
                + " -c:v libx264 -preset ultrafast -pix_fmt yuv420p " + outputPath;
        // The statistics callback is a static in the ffmpeg library's Config, so it is replaced on
        // each save.
        Config.statisticsCallbackFunction = new ProgressUpdateListener(this);
        // Each task gets a new id from the shared counter before it starts.
        new FfmpegCommandTask(FfmpegCommandTask.executionIdCounter.incrementAndGet(), command, callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}

/*
 * Checks saving the edited video from end to end, and the save callbacks on their own. The main
 * test scripts the app from launch to the editor and saves. It inspects the output with the ffmpeg
 * and ffprobe command-line tools through run and probe, then follows the share screen and saves
 * again with no music. go retries each script line while the script reports a missing view; save
 * waits for ShareActivity and checks where the file landed and how it is named. The second test
 * calls the three callbacks directly with 1 as the second value, then ShareAfterSaveCallback with
 * 0 while the process lifecycle is held at CREATED.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AppConfig;
import app.ui.SaveCompleteCallback;
import app.ui.SaveExecuteCallback;
import app.ui.ShareAfterSaveCallback;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import standin.ContentServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class SaveActivityTest {
    /**
     * Script from the preview screen to the editor: make video, the second bucket entry, its first
     * two photos, done.
     */
    static final String[] PHOTOS = {"tap makevideo", "tapitem recycle_bucket 1", "tapitem recycle_Sub 0", "tapitem recycle_Sub 1", "tap txt_done"};

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Saves with the theme's music and shares it, then saves with None: frames show the photos, the length is the music's, audio only with music. */
    @Test
    public void savesWithMusicAndWithNoneAndShares() throws Throwable {
        Start s = new Start();
        s.boot();
        go(s, "tap allow", "tap txt_permission", "grant", "tap start", "tapitem ListVideo 1");
        go(s, PHOTOS);
        // The music path is read from AppConfig after the save, once the editor has set it.
        File saved = save(s), music = new File(AppConfig.audioFilePath);
        // The video's duration must match the music's within 0.3 s.
        assertEquals(seconds(music), seconds(saved), 0.3);
        // ffprobe prints one codec type per line, and probe joins them with commas, so a file with
        // both streams gives video,audio.
        assertEquals("video,audio", probe(saved, "stream=codec_type"));
        File png = File.createTempFile("frame", ".png");
        // Decodes the frame at 0.5 s into a temporary PNG; run fails the test on a non-zero exit,
        // with ffmpeg's output as the message.
        run("ffmpeg", "-y", "-v", "error", "-ss", "0.5", "-i", saved.getPath(), "-frames:v", "1", png.getPath());
        Bitmap frame = BitmapFactory.decodeFile(png.getPath()), photo = AppConfig.thumbnails.get(0);
        png.delete();
        // img_0 is laid out at (20, 40) in the frame, so frame (180, 320) shows photo (160, 280).
        int a = frame.getPixel(180, 320), b = photo.getPixel(160, 280);
        // Compares the blue, green and red bytes separately (shifts 0, 8 and 16) with a tolerance
        // of 40 for encoding loss; alpha is left out.
        for (int shift = 0; shift < 24; shift += 8) assertEquals(b >> shift & 255, a >> shift & 255, 40);

        go(s, "tap share_play");
        ShareActivity share = (ShareActivity) s.activity();
        // The share screen must be playing exactly the saved file.
        assertTrue(share.videoView.isPlaying() && saved.getPath().equals(shadowOf(share.videoView).getVideoPath()));
        s.find("share_send").performClick();
        // The send button starts a chooser, and the send intent itself is the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content URI whose _data column points at the saved file.
        try (Cursor c = s.activity().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            assertTrue(uri.toString().startsWith("content://") && c.moveToFirst());
            assertEquals(saved.getPath(), c.getString(0));
        }

        go(s, "back");
        go(s, PHOTOS);
        // In the music picker, the None entry and then done, so this save has no audio.
        go(s, "tap music_rel", "tap none_lin", "tap music_done");
        File none = save(s);
        // The second save writes a new file and keeps the first.
        assertTrue(!none.equals(saved) && saved.isFile());
        // The length still follows the theme's music even though none is mixed in.
        assertEquals(seconds(music), seconds(none), 0.3);
        assertEquals("video", probe(none, "stream=codec_type"));
    }

    /** A failed ffmpeg step says so on the save screen; a save that ends in the background opens the share screen, not an ad that can't show. */
    @Test
    public void failedStepsSaySoAndABackgroundSaveStillShares() {
        // Built without setup, so progressText is given by hand for the callbacks to write to.
        SaveActivity save = Robolectric.buildActivity(SaveActivity.class).get();
        save.progressText = new TextView(save);
        // Each callback given 1 as its second value writes Save failed; the text is reset between
        // calls so each is checked alone.
        new SaveCompleteCallback(save).apply(1, 1);
        assertEquals("Save failed", save.progressText.getText().toString());
        save.progressText.setText("");
        new SaveExecuteCallback(save).apply(1, 1);
        assertEquals("Save failed", save.progressText.getText().toString());
        save.progressText.setText("");
        new ShareAfterSaveCallback(save, "v.mp4").apply(1, 1);
        assertEquals("Save failed", save.progressText.getText().toString());

        // Static references set for the callback and cleared afterwards, so they do not carry into
        // other tests.
        GalleryNewActivity.currentActivity = Robolectric.buildActivity(GalleryNewActivity.class).get();
        MainEditActivity.instance = Robolectric.buildActivity(MainEditActivity.class).get();
        // An ad whose callback setter and show do nothing.
        AppConfig.interstitialAd = new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
            public void show(Activity activity) {}
        };
        // Holding the process lifecycle at CREATED makes the app count as in the background; the
        // finally block restores RESUMED and clears the ad even if apply throws.
        ProcessLifecycleOwner.sInstance.mRegistry.mState = Lifecycle.State.CREATED;
        try {
            new ShareAfterSaveCallback(save, "v.mp4").apply(1, 0);
        } finally {
            ProcessLifecycleOwner.sInstance.mRegistry.mState = Lifecycle.State.RESUMED;
            AppConfig.interstitialAd = null;
        }
        GalleryNewActivity.currentActivity = null;
        MainEditActivity.instance = null;
        // In the background, the callback must start ShareActivity with the file name as
        // EXTRA_TEXT.
        Intent share = shadowOf(save).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("v.mp4", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Does the script lines, each retried (clock running) while its view or list item is not there yet. */
    static void go(Start s, String... lines) throws Throwable {
        for (String line : lines) {
            for (int i = 0; ; i++) {
                try {
                    s.exec(line);
                    break;
                } catch (RuntimeException e) {
                    // Only the script's ScriptError is retried, matched by simple name, and at
                    // most 202 tries at 250 ms each (about 50 s of clock); anything else is
                    // rethrown at once.
                    if (!e.getClass().getSimpleName().equals("ScriptError") || i > 200) throw e;
                    s.exec("wait 250");
                }
            }
        }
    }

    /** Taps Make Video, waits for ShareActivity and returns the file it shows, which must be the new Downloads/VideoMaker/<template><time>.mp4. */
    static File save(Start s) throws Throwable {
        go(s, "tap makevideo");
        // Up to 240 waits of 250 ms, a minute of clock; the cast below throws if ShareActivity
        // never appears.
        for (int i = 0; i < 240 && !(s.activity() instanceof ShareActivity); i++) s.exec("wait 250");
        File saved = new File(((ShareActivity) s.activity()).videoPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoMaker"), saved.getParentFile());
        // The name is the template folder name followed by five two-digit groups and one
        // four-digit group, joined by underscores.
        assertTrue(saved.getName().matches(AppConfig.appFolderName + "\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d{4}\\.mp4") && saved.isFile());
        return saved;
    }

    static String run(String... command) throws Exception {
        // Error output is merged, so the failure message shows everything the tool printed.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        // The output is read to the end before waitFor, so a full pipe cannot hold the process up.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static String probe(File f, String entries) throws Exception {
        // csv=p=0 prints bare values without section names; the lines are then joined with commas.
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", f.getPath()).replace("\n", ",");
    }

    static double seconds(File f) throws Exception {
        // format=duration yields one number, in seconds.
        return Double.parseDouble(probe(f, "format=duration"));
    }
}

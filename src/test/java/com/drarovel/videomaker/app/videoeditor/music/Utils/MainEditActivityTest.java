/*
 * Tests the template editor, MainEditActivity, from the whole scripted path (launch, theme,
 * gallery, two photos, done) down to its static helpers for unzipping, file setup, text and
 * scaling, and its photo loading task. pickPhotos and openEditor are shared steps that other tests
 * reuse. Both depend on until, which advances the clock in 100 ms steps and treats a thrown
 * RuntimeException as not yet. The end-to-end tests need the content server for the theme list and
 * the template download; stop() shuts it after each test, so a test that stops it early leaves
 * nothing behind.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ui.AppConfig;
import app.ui.ThemeItem;
import standin.ContentServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class MainEditActivityTest {
    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Runs the start's clock until cond holds (a view not shown yet counts as false). */
    public static void until(Start s, BooleanSupplier cond) throws Throwable {
        // 300 tries of 100 ms each give a condition up to 30 s of clock before the test fails.
        for (int i = 0; i < 300; i++) {
            try {
                // A lookup of a view that is not there yet throws; that is swallowed and counts as
                // false, so conditions need no null checks.
                if (cond.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
            }
            s.exec("wait 100");
        }
        fail("timed out");
    }

    static int items(Start s, String list) {
        // find's result is cast to ViewGroup; while the list is absent this throws, which until
        // treats as not ready.
        return ((ViewGroup) s.find(list)).getChildCount();
    }

    /** From the launch to the editor of the second theme with two photos picked, loading done. */
    public static Start openEditor() throws Throwable {
        Start s = pickPhotos();
        s.exec("tap txt_done");
        // Waits for both the editor's ready flag and a playing MediaPlayer, so callers can check
        // frames and the seek bar at once.
        until(s, () -> ((MainEditActivity) s.activity()).ready && ((MainEditActivity) s.activity()).player.isPlaying());
        return s;
    }

    /** From the launch to the gallery with the second theme's two photos picked. */
    static Start pickPhotos() throws Throwable {
        Start s = new Start();
        s.boot();
        // 3 s of clock let the splash screen hand over to the home screen before the script taps
        // on it.
        s.exec("wait 3000");
        // Privacy, permission request, grant, then start, in the order the home screen asks for
        // them.
        for (String line : new String[]{"tap allow", "tap txt_permission", "grant", "tap start"}) s.exec(line);
        until(s, () -> items(s, "ListVideo") > 1);
        s.exec("tapitem ListVideo 1");
        s.exec("tap makevideo");
        until(s, () -> items(s, "recycle_bucket") > 1);
        // The second bucket entry is opened and its first two items picked, matching the two
        // pictures the second theme needs.
        s.exec("tapitem recycle_bucket 1");
        until(s, () -> items(s, "recycle_Sub") > 1);
        s.exec("tapitem recycle_Sub 0");
        s.exec("tapitem recycle_Sub 1");
        return s;
    }

    /** A template download that fails (the server is gone) says so, and back closes the editor. */
    @Test
    public void backClosesAnEditorWhoseDownloadFailed() throws Throwable {
        Start s = pickPhotos();
        // The server is stopped only after the photos are picked, so only the template download
        // fails.
        ContentServer.stop();
        s.exec("tap txt_done");
        // The failure is reported by a toast, polled for with until.
        until(s, () -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        s.exec("back");
        assertTrue(s.activity() instanceof com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity);
    }

    @Test
    public void editorPlaysTheTemplateWithThePhotos() throws Throwable {
        AppConfig.isEditorOpen = true; // left by a crop in an editor that a save closed
        Start s = openEditor();
        MainEditActivity e = (MainEditActivity) s.activity();
        // One entry per photo slot; the loader test below shows that imageIds act as slot widths
        // and imageSizes as heights, so each slot here is 320×560.
        assertEquals(List.of("image_0", "image_1"), AppConfig.imageNames);
        assertEquals(List.of(320, 320), AppConfig.imageIds);
        assertEquals(List.of(560, 560), AppConfig.imageSizes);
        assertEquals(2, AppConfig.thumbnails.size());
        // Each layer shows its photo at its place (image_0 at 20,40 in frames 0-19, image_1 at 20,60 in 20-39).
        Bitmap frame = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        for (int k = 0; k < 2; k++) {
            Bitmap photo = AppConfig.thumbnails.get(k);
            // Each thumbnail is sized to its slot; comparing areas checks the 320×560 size.
            assertEquals(320 * 560, photo.getWidth() * photo.getHeight());
            // Frames 0 and 20 fall in the first and second layer's frame ranges.
            e.mAnimationView.setFrame(k * 20);
            e.mAnimationView.drawFrame(new Canvas(frame));
            for (int[] p : new int[][]{{10, 10}, {160, 280}, {300, 500}}) {
                // Three points near the corner, the middle and the far end must match the photo
                // shifted by the layer's offset; for example, photo (160, 280) in layer 1 lands at
                // frame (180, 340).
                assertEquals(photo.getPixel(p[0], p[1]), frame.getPixel(20 + p[0], 40 + 20 * k + p[1]));
            }
        }
        assertEquals(e.getFilesDir() + "/" + AppConfig.appFolderName + "/music.mp3", AppConfig.audioFilePath);
        // The end time is the template length through formatTime: four seconds here.
        assertEquals("00:04", e.endTimeText.getText().toString());
        // The seek bar follows the clock (which a drawn frame also moves a little).
        int before = e.seekBar.getProgress();
        long start = SystemClock.uptimeMillis();
        s.exec("wait 1000");
        // After 1000 ms of clock, the progress must have moved by the elapsed uptime, within 100
        // ms.
        assertEquals(SystemClock.uptimeMillis() - start, e.seekBar.getProgress() - before, 100);
        assertEquals(MainEditActivity.formatTime(e.seekBar.getProgress()), e.startTimeText.getText().toString());
        // Tapping the main area pauses playback: the player stops, the play button shows and the
        // seek bar holds still for 500 ms.
        s.exec("tap mainrel");
        assertFalse(e.player.isPlaying());
        assertEquals(View.VISIBLE, e.playPauseButton.getVisibility());
        int paused = e.seekBar.getProgress();
        s.exec("wait 500");
        assertEquals(paused, e.seekBar.getProgress());
        // A second tap resumes, so the progress moves past the paused value.
        s.exec("tap mainrel");
        s.exec("wait 500");
        assertTrue(e.player.isPlaying() && e.seekBar.getProgress() > paused);
        // Kept so its shadow state can still be read after the editor is gone.
        MediaPlayer player = e.player;
        s.exec("back");
        assertTrue(s.activity() instanceof com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity);
        // The closed editor let go of its music and stopped following it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(e.handler.hasCallbacks(e.progressUpdater));
        // Again with the same theme: no download (config.json is read at once), and the photos are loaded anew.
        s.exec("tap txt_done");
        // Checked right after the tap, before any wait, so the names must be set synchronously.
        assertEquals(2, AppConfig.imageNames.size());
        until(s, () -> ((MainEditActivity) s.activity()).ready);
        // Two thumbnails, not four: the reload does not add to the first open's list.
        assertEquals(2, AppConfig.thumbnails.size());
    }

    /**
     * Each entry holds its own name as bytes, so an extracted file can be checked by its content.
     */
    static void zip(File zip, String... names) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
                out.closeEntry();
            }
        }
    }

    @Test
    public void unzipReturnsTheCommonFolderAndRefusesEntriesOutside() throws Exception {
        File dir = Files.createTempDirectory("unzip").toFile(), dest = new File(dir, "files"), zip = new File(dir, "t.zip");
        zip(zip, "t/config.json", "t/images/img_0.png");
        // Two entries under t/ give dest + "/t/" with a trailing slash; the single entry
        // u/music.mp3 below gives dest + "/u" without one.
        assertEquals(dest + "/t/", MainEditActivity.unzip(zip.getPath(), dest.getPath()));
        assertEquals("t/images/img_0.png", new String(Files.readAllBytes(new File(dest, "t/images/img_0.png").toPath())));
        zip(zip, "u/music.mp3");
        assertEquals(dest + "/u", MainEditActivity.unzip(zip.getPath(), dest.getPath()));
        // ../evil.txt resolves beside dest rather than inside it, so unzip must throw IOException
        // and write nothing there.
        zip(zip, "v/config.json", "../evil.txt");
        try {
            MainEditActivity.unzip(zip.getPath(), dest.getPath());
            fail("entry outside the target extracted");
        } catch (IOException expected) {
        }
        // Checked in dir, the parent of dest, which is where ../evil.txt would resolve.
        assertFalse(new File(dir, "evil.txt").exists());
    }

    @Test
    public void textAndSizeHelpers() {
        // cde is the longest run shared by abcdef and zcdez; an empty input gives an empty result.
        assertEquals("cde", MainEditActivity.longestCommonSubstring("abcdef", "zcdez"));
        // ab and cd are equally long here; the expected result is cd.
        assertEquals("cd", MainEditActivity.longestCommonSubstring("abxcd", "cdab"));
        assertEquals("", MainEditActivity.longestCommonSubstring("", "abc"));
        // formatTime takes milliseconds: 125000 ms is 2 min 5 s, and a full hour stays in minutes
        // as 60:00.
        assertEquals("02:05", MainEditActivity.formatTime(125000));
        assertEquals("60:00", MainEditActivity.formatTime(3600000));
        MainEditActivity e = new MainEditActivity();
        e.viewWidth = 1080;
        e.viewHeight = 1920;
        // With a 1080×1920 view, 100 scales to 56, and 1 still gives 1 rather than 0.
        assertEquals(56, e.scaleToView(100));
        assertEquals(1, e.scaleToView(1));
    }

    @Test
    public void ensureFileMakesParentsWithNomedia() throws Exception {
        File dir = Files.createTempDirectory("ensure").toFile();
        // With false, ensureFile makes the parent folders but not the file, and puts a .nomedia in
        // the last parent.
        File f = MainEditActivity.ensureFile(dir + "/a/b/c.png", false);
        assertFalse(f.exists());
        assertTrue(new File(dir, "a/b/.nomedia").exists());
        // With true, the path itself becomes a directory, and no .nomedia is placed inside it.
        assertTrue(MainEditActivity.ensureFile(dir + "/d/e", true).isDirectory());
        assertFalse(new File(dir, "d/e/.nomedia").exists());
    }

    /**
     * Builds a red image with a green band from 200 to 800 along its long side (x for a wide
     * image, y for a tall one), saved as lossless PNG and named by its size.
     */
    static String png(File dir, int w, int h, boolean wide) throws IOException {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // Green where the cover-and-crop must take its part from: the middle of the photo.
        Canvas c = new Canvas(b);
        c.clipRect(wide ? 200 : 0, wide ? 0 : 200, wide ? 800 : w, wide ? h : 800);
        c.drawColor(Color.GREEN);
        File f = new File(dir, w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void imageLoadTaskCoversAndCropsEachSlot() throws Exception {
        // Only built, not set up: doInBackground is called directly, so no lifecycle or threading
        // is involved.
        MainEditActivity e = Robolectric.buildActivity(MainEditActivity.class).get();
        File dir = Files.createTempDirectory("photos").toFile();
        ThemeItem theme = new ThemeItem();
        theme.pictureCount = "2";
        // The task reads the slot lists from AppConfig and the theme at cropIndex from
        // MainActivity.videoList, so all of these are set first.
        MainActivity.videoList = new ArrayList<>(List.of(theme));
        AppConfig.cropIndex = 0;
        AppConfig.appFolderName = "none";
        AppConfig.thumbnails = new ArrayList<>();
        AppConfig.imageIds = new ArrayList<>(List.of(400, 400));
        AppConfig.imageSizes = new ArrayList<>(List.of(400, 400));
        AppConfig.imagePaths = new ArrayList<>(List.of(png(dir, 1000, 500, true), png(dir, 500, 1000, false)));
        // A 1000×500 photo in a 400×400 slot scales to 800×400, and its middle 400 columns (200 to
        // 600) lie inside the scaled green band (160 to 640). The tall photo works the same way,
        // so all four corners must be green.
        e.new ImageLoadTask().doInBackground();
        for (Bitmap b : AppConfig.thumbnails) {
            assertEquals(400, b.getWidth());
            assertEquals(400, b.getHeight());
            for (int[] p : new int[][]{{2, 2}, {397, 2}, {2, 397}, {397, 397}}) assertEquals(Color.GREEN, b.getPixel(p[0], p[1]));
        }
        // A wide slot that is not square, and a photo a little wider than it.
        theme.pictureCount = "1";
        AppConfig.imageIds.add(600);
        AppConfig.imageSizes.add(200);
        // A 1400×400 photo into a 600×200 slot: the height needs scale 0.5, giving 700 wide, which
        // covers 600, so 50 px are cut from each side; only the size is checked.
        AppConfig.imagePaths.add(png(dir, 1400, 400, true));
        e.new ImageLoadTask().doInBackground();
        assertEquals(600, AppConfig.thumbnails.get(2).getWidth());
        assertEquals(200, AppConfig.thumbnails.get(2).getHeight());
    }
}

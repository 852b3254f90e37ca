/*
 * Tests the saved-videos screen. saved() creates two short MP4 files in Downloads/VideoMaker and
 * scans them. The first test goes from home through listing, play, share, delete confirmation and
 * the empty state. The second checks which files are listed and in what order. ContentServer is
 * stopped after every test.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivityTest.go;
import static com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivityTest.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.videomaker.app.videoeditor.music.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import standin.ContentServer;
import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class CreationActivityTest {
    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Two saved videos of 2 s and 3 s (as the save leaves them: written, then scanned) in Downloads/VideoMaker/. */
    static File[] saved() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoMaker");
        dir.mkdirs();
        // Index 0 is a.mp4 and index 1 is b.mp4.
        File[] videos = {new File(dir, "a.mp4"), new File(dir, "b.mp4")};
        for (int i = 0; i < 2; i++) {
            // i = 0 gives a 2 s clip and i = 1 a 3 s clip: 64×64 pixels at 5 frames a second, so
            // both are well over 1 KB.
            run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x64:rate=5:duration=" + (i + 2), "-pix_fmt", "yuv420p", videos[i].getPath());
        }
        // Scanning registers the files with the media store, as a real save does.
        MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), new String[]{videos[0].getPath(), videos[1].getPath()}, null, null);
        return videos;
    }

    /** From home with two saved videos: rows with name, duration and thumbnail; play, share, delete asks (No keeps), both deleted, empty state, back. */
    @Test
    public void listsPlaysSharesAndDeletes() throws Throwable {
        Start s = new Start();
        s.boot();
        go(s, "tap allow", "tap txt_permission", "grant");
        File[] videos = saved();
        go(s, "tap creation", "wait 500");
        CreationActivity creation = (CreationActivity) s.activity();
        // The first row is b.mp4, because names are listed in descending order.
        assertEquals("b.mp4", ((TextView) s.find("title")).getText().toString());
        assertEquals("Duration: 00:03", ((TextView) s.find("duration")).getText().toString());
        View second = creation.videoList.getChildAt(1);
        assertEquals("a.mp4", ((TextView) second.findViewById(R.id.title)).getText().toString());
        assertEquals("Duration: 00:02", ((TextView) second.findViewById(R.id.duration)).getText().toString());
        // The second row also gets a thumbnail image.
        assertNotNull(((ImageView) second.findViewById(R.id.ivItemImage)).getDrawable());

        go(s, "tap play");
        VideoPlayer player = (VideoPlayer) s.activity();
        assertEquals(videos[1].getPath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        // Tapping the second row's item opens sharing for a.mp4.
        go(s, "back", "tapitem rv_videolist 1");
        assertEquals(videos[0].getPath(), ((ShareActivity) s.activity()).videoPath);
        // No leaves both files and both rows.
        go(s, "back", "tap delete", "tap notxt");
        assertTrue(videos[0].exists() && videos[1].exists());
        assertEquals(2, creation.videoList.getChildCount());
        // Yes removes the top row's file, b.mp4, and a.mp4 moves up to the first row.
        go(s, "tap delete", "tap yestxt");
        assertFalse(videos[1].exists());
        assertEquals("a.mp4", ((TextView) s.find("title")).getText().toString());
        go(s, "tap delete", "tap yestxt");
        assertFalse(videos[0].exists());
        // Deleting the last video shows the empty layout.
        assertEquals(View.VISIBLE, creation.notCreatedLayout.getVisibility());
        go(s, "back");
        assertTrue(s.activity() instanceof GetDataActivity);
        // The empty-state button of the finished screen still starts GetDataActivity.
        creation.makeVideoLayout.performClick();
        assertEquals(GetDataActivity.class.getName(), shadowOf(creation).peekNextStartedActivity().getComponent().getClassName());
    }

    /** Only .mp4 files over 1 KB are listed, newest name first. */
    @Test
    public void listsOnlyVideosOverOneKbNewestNameFirst() throws Exception {
        // Prepares the device directly, without the app's start flow.
        Device.install(RuntimeEnvironment.getApplication());
        File a = saved()[0], dir = a.getParentFile();
        // c.mp4 is a full copy, so it is listed. d.mp4 is exactly 1024 bytes, which is not over 1
        // KB. e.txt is large but not .mp4.
        Files.copy(a.toPath(), new File(dir, "c.mp4").toPath());
        Files.write(new File(dir, "d.mp4").toPath(), new byte[1024]);
        Files.write(new File(dir, "e.txt").toPath(), new byte[4096]);
        Robolectric.buildActivity(CreationActivity.class).setup();
        // The order is c, b, a, descending by file name.
        assertArrayEquals(new Object[]{dir + "/c.mp4", dir + "/b.mp4", dir + "/a.mp4"}, CreationActivity.videoPaths.toArray());
    }
}

/*
 * Tests the photo picker. It covers the folder list, a folder's grid, picks capped by
 * AppConfig.shareCount, the strip of chosen photos, the network check on done, and back
 * navigation. setUp prepares the device with permissions and a cap of two before each test builds
 * the activity.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.AppConfig;
import app.ui.gallery.BucketItem;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class GalleryNewActivityTest {
    Application app;
    GalleryNewActivity g;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.install(app);
        Device.permissions(app, true);
        // Caps picks at two, so the counter reads picks/2.
        AppConfig.shareCount = 2;
        g = Robolectric.buildActivity(GalleryNewActivity.class).setup().get();
    }

    /** Opens folder n and waits for its grid. */
    void open(int n, int images) {
        g.bucketRecycler.getChildAt(n).performClick();
        for (int i = 0; i < 200 && g.subRecycler.getChildCount() != images; i++) Device.idle(50);
        assertEquals(images, g.subRecycler.getChildCount());
        assertEquals(View.VISIBLE, g.subRecycler.getVisibility());
    }

    void pick(int n) {
        g.subRecycler.getChildAt(n).performClick();
        Device.idle(0);
    }

    String counter() {
        return g.txtSet.getText().toString();
    }

    @Test
    public void foldersGridPicksDoneAndBack() {
        String[] names = {"All Images", "Camera", "Holiday"};
        int[] counts = {7, 4, 3};
        // All Images counts 7, the sum of Camera's 4 and Holiday's 3.
        assertEquals(3, g.buckets.size());
        for (int i = 0; i < 3; i++) {
            BucketItem b = (BucketItem) g.buckets.get(i);
            assertEquals(names[i], b.name);
            assertEquals(counts[i], b.count);
            // All Images spans folders, so only the other buckets are checked for their folder in
            // the path.
            assertTrue(b.path, i == 0 || b.path.contains("/" + names[i] + "/"));
            assertEquals("" + counts[i], ((TextView) g.bucketRecycler.getChildAt(i).findViewById(R.id.bucket_count)).getText().toString());
        }
        open(1, 4);
        assertEquals("Camera", g.txtHeader.getText().toString());
        // The first four cells share one row with increasing left edges, so at 360 dp the grid has
        // at least four columns.
        for (int i = 1; i < 4; i++) {
            assertEquals(g.subRecycler.getChildAt(0).getTop(), g.subRecycler.getChildAt(i).getTop());
            assertTrue(g.subRecycler.getChildAt(i).getLeft() > g.subRecycler.getChildAt(i - 1).getLeft());
        }
        pick(0);
        assertEquals("1/2", counter());
        // Done stays hidden until the cap is reached.
        assertEquals(View.GONE, g.txtDone.getVisibility());
        pick(2);
        assertEquals("2/2", counter());
        assertEquals(View.VISIBLE, g.txtDone.getVisibility());
        assertEquals(View.GONE, g.txtNoteDone.getVisibility());

        Device.network(app, false);
        // Offline, done shows a toast and starts nothing.
        g.txtDone.performClick();
        assertEquals("Connect Your Internet.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(g).getNextStartedActivity());
        Device.network(app, true);
        g.txtDone.performClick();
        assertEquals(MainEditActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());

        // The first back returns from the grid to the folder list; only the second back finishes.
        g.onBackPressed();
        assertEquals("Select Folder", g.txtHeader.getText().toString());
        assertEquals(View.VISIBLE, g.bucketRecycler.getVisibility());
        assertFalse(g.isFinishing());
        g.onBackPressed();
        assertTrue(g.isFinishing());
    }

    @Test
    public void picksStopAtTheCountAndAStripTapRemovesOne() {
        open(0, 7);
        pick(0);
        pick(1);
        // The third pick goes over the cap and is ignored: the list keeps two paths and that cell
        // shows no badge.
        pick(2);
        List<String> paths = AppConfig.imagePaths;
        assertEquals(2, paths.size());
        assertEquals("2/2", counter());
        assertEquals(View.GONE, g.subRecycler.getChildAt(2).findViewById(R.id.gallery_picks).getVisibility());
        String first = paths.get(0);

        // Tapping the second strip item removes the second pick only.
        g.highlightRecycler.getChildAt(1).performClick();
        Device.idle(0);
        assertEquals(List.of(first), paths);
        assertEquals("1/2", counter());
        assertEquals(1, g.highlightRecycler.getChildCount());
        assertEquals(View.GONE, g.txtDone.getVisibility());
        // Below the cap, done is swapped for the note.
        assertEquals(View.VISIBLE, g.txtNoteDone.getVisibility());
        assertEquals(View.GONE, g.subRecycler.getChildAt(1).findViewById(R.id.gallery_picks).getVisibility());

        pick(0);
        // The same image can be picked twice; its badge then shows the count 2.
        assertEquals(List.of(first, first), paths);
        assertEquals("2", ((TextView) g.subRecycler.getChildAt(0).findViewById(R.id.gallery_picks)).getText().toString());
        assertEquals(View.VISIBLE, g.txtDone.getVisibility());
    }
}

/*
 * Drives the theme preview screen, MainActivity, in two ways: through the scripted launch flow,
 * and by building it directly with a list of themes. It checks that the horizontal pager, the
 * shared player, the tabs and the picture count stay in step. The showing helper is the common
 * check: it waits until the make-video button is visible and the player reports state 3, then
 * compares the scroll offset, AppConfig.cropIndex, the media URI and the picture text. Tear-down
 * stops the content server and clears the static GetDataActivity.titles, so the next test starts
 * without them.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.ui.AppConfig;
import app.ui.ThemeItem;
import app.ui.VariableStore;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainPageFragment.CenterZoomLayoutManager;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.ContentServer;
import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        ContentServer.stop();
        GetDataActivity.titles.clear();
    }

    /** The shown page's theme is playing, ready, and named in the texts. */
    static void showing(Start s, int page, String theme, int pics) throws Throwable {
        MainActivity m = (MainActivity) s.activity();
        // Polls through GetDataActivityTest.until, which keeps the clock running between looks;
        // state 3 is ExoPlayer's ready state, which the page's player must reach before the other
        // checks mean anything.
        GetDataActivityTest.until(s, () -> m.makeVideoButton.getVisibility() == View.VISIBLE && MainActivity.exoPlayer.player.playbackState == 3);
        // The pager moves one recycler width per page, so page 1 sits exactly one width in and
        // page 0 at offset 0.
        assertEquals(page * m.videoRecycler.getWidth(), m.videoRecycler.computeHorizontalScrollOffset());
        assertEquals(page, AppConfig.cropIndex);
        assertEquals(View.GONE, m.loadingCard.getVisibility());
        assertEquals(AppConfig.videosUrl + theme + ".mp4", ((ExtractorMediaSource) MainActivity.exoPlayer.player.mediaSource).uri.toString());
        assertEquals("Picture needed: " + pics, m.pictureNeededText.getText().toString());
    }

    @Test
    public void previewFromTheStart() throws Throwable {
        Start s = GetDataActivityTest.toCategories();
        // Item 1 of the category list opens the second theme, so the preview starts on page 1 with
        // bday2 and two pictures.
        s.exec("tapitem ListVideo 1");
        MainActivity m = (MainActivity) s.activity();
        showing(s, 1, "bday2", 2);
        File blank = new File(m.getFilesDir(), "MusicBlank/blank.mp3");
        // Opening the preview copies the bundled blank.mp3 asset into MusicBlank; equal lengths
        // show the copy is whole.
        assertEquals(m.getAssets().open("blank.mp3").readAllBytes().length, blank.length());

        // Tapping the first strip item moves the pager back to page 0 and the player to bday1.
        s.exec("tapitem recylerCat 0");
        showing(s, 0, "bday1", 4);
        // The trending tab recolors both tabs and swaps their layouts, but it must leave the page
        // and the player as they were, hence the second showing check.
        s.exec("tap trendtxt");
        assertEquals(Color.WHITE, m.trendTab.getCurrentTextColor());
        assertEquals(Color.parseColor("#8A8A99"), m.forTab.getCurrentTextColor());
        assertEquals(View.VISIBLE, m.trendTabLayout.getVisibility());
        assertEquals(View.GONE, m.forTabLayout.getVisibility());
        showing(s, 0, "bday1", 4);

        s.exec("tap list");
        assertTrue(s.activity() instanceof Settings);
        s.exec("back");
        s.exec("tap makevideo");
        assertTrue(s.activity() instanceof GalleryNewActivity);
        // AppConfig.shareCount holds 4 here, the same as the picture count bday1 showed.
        assertEquals(4, AppConfig.shareCount);
        s.exec("back");
        // The first back leaves the gallery; the second finishes the preview and returns to
        // GetDataActivity.
        s.exec("back");
        assertTrue(m.isFinishing());
        assertTrue(s.activity() instanceof GetDataActivity);
    }

    @Test
    public void stripClicksAreCountedForTheAd() {
        // Three themes with empty thumbnails and localhost URLs fill the strip without needing the
        // content server.
        ArrayList<ThemeItem> themes = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ThemeItem item = new ThemeItem();
            item.thumbUrl = "";
            item.videoUrl = "http://localhost/" + i + ".mp4";
            item.pictureCount = "2";
            themes.add(item);
        }
        VariableStore store = new VariableStore(RuntimeEnvironment.getApplication());
        // First starts as true; the loop expects it to read true for the first three clicks and
        // false from the fourth on.
        store.putString("First", "true");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("CAT_ARRAY", themes)).setup();
        MainActivity m = screen.get();
        // Expected lastPosition after each click: it counts 1, 2, 3, and from the fourth click,
        // once First has turned false, it goes 0, 1, 0, 1.
        int[] expected = {1, 2, 3, 0, 1, 0, 1};
        for (int i = 0; i < expected.length; i++) {
            // Clicks go round the three strip children, so click i selects page i % 3;
            // Device.idle(0) runs the posted work before the checks.
            m.categoryRecycler.getChildAt(i % 3).performClick();
            Device.idle(0);
            assertEquals("click " + i, expected[i], m.lastPosition);
            assertEquals(i < 3 ? "true" : "false", store.getString("First"));
            assertEquals(i % 3, AppConfig.cropIndex);
            assertEquals(i % 3 * m.videoRecycler.getWidth(), m.videoRecycler.computeHorizontalScrollOffset());
        }
        // A page whose view is not attached yet: its player is kept anyway, and released with the screen.
        m.centerZoomLayoutManager = new CenterZoomLayoutManager(m, CenterZoomLayoutManager.HORIZONTAL, false);
        m.videoRecycler.scrollToPosition(2);
        SimpleExoPlayer player = MainActivity.exoPlayer;
        assertEquals("http://localhost/2.mp4", ((ExtractorMediaSource) player.player.mediaSource).uri.toString());
        // MainActivity.exoPlayer is static, so the player is captured first and must be released
        // when the screen is destroyed.
        screen.destroy();
        assertTrue(player.player.released);
    }
}

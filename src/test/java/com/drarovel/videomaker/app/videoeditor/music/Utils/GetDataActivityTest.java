/*
 * Drives the app from launch to the categories screen and checks that tabs, pages and theme taps
 * follow the server's data. It also checks that category names survive the request escaping and
 * formatTitle. The static helpers until and toCategories are shared with other tests, and
 * GetDataActivity.titles is cleared before and after so category lists don't pile up.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConfig;
import app.ui.ThemeItem;
import app.ui.gallery.CategoryRequest;
import app.ui.gallery.VideoAdapter;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ContentServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class GetDataActivityTest {
    public static void until(Start s, BooleanSupplier done) throws Throwable {
        // Polls at most 100 times, 200 ms apart, and then asserts, so a condition that never holds
        // fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) s.exec("wait 200");
        assertTrue(done.getAsBoolean());
    }

    /** Runs the start from launch to the categories screen. */
    public static Start toCategories() throws Throwable {
        GetDataActivity.titles.clear();
        Start s = new Start();
        s.boot();
        until(s, () -> s.dialog() != null);
        for (String line : new String[]{"tap allow", "tap txt_permission", "grant", "tap start"}) s.exec(line);
        // Ready once two tabs exist and the first page shows the Birthday themes.
        until(s, () -> ((GetDataActivity) s.activity()).tabLayout.tabs.size() == 2 && themes(s).equals(List.of("bday1", "bday2")));
        return s;
    }

    /** The themes of the shown page's grid. */
    static List<String> themes(Start s) {
        List<String> names = new ArrayList<>();
        try {
            // Any step of this chain throws until the grid and its adapter exist. That is caught
            // and gives an empty list, so until keeps polling.
            for (Object o : ((VideoAdapter) ((RecyclerView) s.find("ListVideo")).getAdapter()).items) names.add(((ThemeItem) o).name);
        } catch (RuntimeException notYet) { // the grid is not shown or has no adapter yet
        }
        return names;
    }

    @After
    public void tearDown() {
        ContentServer.stop();
        GetDataActivity.titles.clear();
    }

    @Test
    public void tabsPagesAndTapFollowTheServer() throws Throwable {
        Start s = toCategories();
        ViewGroup tabs = (ViewGroup) ((GetDataActivity) s.activity()).tabLayout.getChildAt(0);
        // Tab labels are padded with two spaces on each side.
        assertEquals("  Birthday  ", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("  Love  ", ((TextView) tabs.getChildAt(1)).getText().toString());
        s.exec("tapitem tabLayout 1");
        until(s, () -> themes(s).equals(List.of("love1", "love2")));
        s.exec("tapitem ListVideo 1");
        MainActivity main = (MainActivity) s.activity();
        assertEquals(1, main.getIntent().getIntExtra("CAT_ARRAY_POS", -1));
        // A theme's video URL is videosUrl plus the theme name plus ".mp4".
        assertEquals(AppConfig.videosUrl + "love2.mp4", MainActivity.videoList.get(1).videoUrl);
        assertEquals("love1", MainActivity.videoList.get(0).name);
    }

    @Test
    public void categoryNameSurvivesTheEscapingRoundTrip() {
        GetDataActivity activity = new GetDataActivity();
        // formatTitle turns ":and:" into "&" and ":plus:" into "+".
        assertEquals("Love&Life+", activity.formatTitle("Love:and:Life:plus:"));
        for (String name : new String[]{"Love & Life+", "Tom's \"Day\"\t", "Café\\Fun"}) {
            String sent = new CategoryRequest(null, Request.Method.POST, AppConfig.picSlideUrl, null, null, name).getParams().get("category");
            // The sent value contains no raw "&" or "+".
            assertTrue(sent, !sent.contains("&") && !sent.contains("+"));
            // formatTitle restores the name exactly, including the quotes, tab, backslash and
            // accented letter.
            assertEquals(name, activity.formatTitle(sent));
        }
    }
}

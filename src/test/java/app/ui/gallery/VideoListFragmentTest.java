/*
 * Checks how category pages interleave ad placeholders with themes, and how the category and theme
 * JSON parsers fill GetDataActivity's static lists. The tests share static state (titles,
 * dataObjects, adPlaceholdersAdded, interstitialCallback). tearDown resets it so one test's lists
 * never leak into the next.
 */
package app.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.ui.AppConfig;
import app.ui.ThemeItem;
import app.ui.CategoryParser;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class VideoListFragmentTest {
    @After
    public void tearDown() {
        GetDataActivity.titles.clear();
        GetDataActivity.dataObjects = null;
        VideoListFragment.adPlaceholdersAdded = false;
        AppConfig.interstitialCallback = null;
    }

    /**
     * Builds n ThemeItems named t0 to t(n-1), each 360 wide and 640 high, with an empty thumbnail
     * URL.
     */
    static ArrayList<Object> themes(int n) {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ThemeItem item = new ThemeItem();
            item.name = "t" + i;
            item.thumbUrl = "";
            item.height = "640";
            item.width = "360";
            list.add(item);
        }
        return list;
    }

    @Test
    public void adSlotsGoInOnceAndTapsKeepTheThemeIndex() {
        GetDataActivity.titles.addAll(List.of("A", "B"));
        // dataObjects, dataItems and dataStrings are parallel per-category lists: index c holds
        // the raw entries, the typed items and the names of the same category.
        GetDataActivity.dataObjects = new ArrayList<>();
        GetDataActivity.dataItems = new ArrayList<>();
        GetDataActivity.dataStrings = new ArrayList<>();
        for (int c = 0; c < 2; c++) {
            ArrayList<Object> objects = themes(20);
            GetDataActivity.dataObjects.add(objects);
            ArrayList<ThemeItem> items = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (Object o : objects) {
                items.add((ThemeItem) o);
                names.add(((ThemeItem) o).name);
            }
            GetDataActivity.dataItems.add(items);
            GetDataActivity.dataStrings.add(names);
        }
        // Cleared so that building the activity inserts placeholders into the first page.
        VideoListFragment.adPlaceholdersAdded = false;
        GetDataActivity activity = Robolectric.buildActivity(GetDataActivity.class).setup().get();
        List<Object> first = GetDataActivity.dataObjects.get(0);
        // 20 themes plus 3 Integer placeholders make 23 entries.
        assertEquals(23, first.size());
        // Placeholders sit at 2, 9 and 16, seven apart. The next would be 23, which is past the
        // end.
        for (int i = 0; i < first.size(); i++) assertEquals("at " + i, i == 2 || i == 9 || i == 16, first.get(i) instanceof Integer);
        ViewGroup grid = activity.pager.getChildAt(0).findViewById(R.id.ListVideo);
        View slot = grid.getChildAt(2);
        // With no ad loaded yet, the placeholder row shows its card_app view and hides card_ads.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.card_app).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.card_ads).getVisibility());
        // Child 3 is theme t2, since one placeholder comes before it. The extra carries 2, so the
        // index sent to the next screen skips placeholders.
        grid.getChildAt(3).performClick();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("CAT_ARRAY_POS", -1));

        activity.pager.setCurrentItem(1);
        // Still 20: because adPlaceholdersAdded is already set, the second page gets no
        // placeholders.
        assertEquals(20, GetDataActivity.dataObjects.get(1).size());
        // A loaded ad fills placeholders only: page B has none, so its themes stay.
        VideoListFragment pageB = new VideoListFragment();
        pageB.categoryIndex = 1;
        pageB.adapter = new VideoAdapter(activity, GetDataActivity.dataObjects.get(1), null);
        // A minimal NativeAd, with every abstract method returning empty values, makes the tick
        // below see a loaded ad.
        AppConfig.interstitialCallback = new NativeAd() {
            public String a() { return ""; }
            public String b() { return ""; }
            public String c() { return ""; }
            public MediaContent d() { return null; }
            public String e() { return ""; }
            public String f() { return ""; }
        };
        // Runs a single tick by hand instead of waiting for the timer.
        pageB.loadTimer.onTick(0);
        for (Object o : GetDataActivity.dataObjects.get(1)) assertTrue(o instanceof ThemeItem);
    }

    @Test
    public void aMissingKeyStopsParsingAndKeepsWhatCameBefore() {
        GetDataActivity activity = Robolectric.buildActivity(GetDataActivity.class).setup().get();
        GetDataActivity.titles.add("A"); // an earlier request's answer
        // The second category lacks "cat_name", so parsing stops at it.
        new CategoryParser(activity).onResponse("{\"category\":[{\"cat_name\":\"A\"},{\"name\":\"B\"}]}");
        // Only "A" remains and one object list exists: B never gets in, and the earlier entry is
        // not duplicated.
        assertEquals(List.of("A"), GetDataActivity.titles);
        assertEquals(1, GetDataActivity.dataObjects.size());
        // No tabs are built and the loading card stays up, because the parse did not complete.
        assertEquals(0, activity.tabLayout.tabs.size());
        assertEquals(View.VISIBLE, activity.loadingCard.getVisibility());

        VideoListFragment fragment = new VideoListFragment();
        // The first %s is the theme name. The second slot holds optional extra fields, used to add
        // or leave out "no_of_pics".
        String theme = "{\"theme\":\"%s\",\"thumb\":\"a.jpg\",\"video\":\"a.mp4\",\"zip\":\"a.zip\",\"height\":\"640\",\"width\":\"360\"%s}";
        // Theme "b" has no "no_of_pics", so parsing stops after "a".
        new ThemeDataListener(fragment).onResponse("{\"data\":[" + String.format(theme, "a", ",\"no_of_pics\":\"2\"") + "," + String.format(theme, "b", "") + "]}");
        assertEquals(1, GetDataActivity.dataObjects.get(0).size());
        assertEquals(1, GetDataActivity.dataItems.get(0).size());
        assertEquals(List.of("a"), GetDataActivity.dataStrings.get(0));
        assertEquals(List.of("a"), fragment.themeNames);
        assertEquals("2", fragment.videoItems.get(0).pictureCount);
        // No adapter is built after the interrupted parse.
        assertNull(fragment.adapter);
    }
}

/*
 * Tests SongAdapter's search filter and TimeFormatter under Robolectric. The filtered helper calls
 * the filter's two halves by hand and reads the row count after publishResults.
 */
package app.music.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongAdapterTest {
    static SongInfo song(String album, String title, String artist) {
        // Only album, title and artist vary; the path is built from the title and the other fields
        // are fixed.
        return new SongInfo(false, 1, 0, album, title, "/m/" + title + ".mp3", "2020", "60000", artist);
    }

    int filtered(SongAdapter adapter, String query) {
        SongAdapter.SongFilter filter = adapter.new SongFilter();
        int shown = adapter.getItemCount();
        var results = filter.performFiltering(query);
        // Filtering runs on a worker thread: the shown list changes only when published.
        assertEquals(shown, adapter.getItemCount());
        filter.publishResults(query, results);
        return adapter.getItemCount();
    }

    @Test
    public void filterMatchesAlbumTitleOrArtistIgnoringCase() {
        ArrayList<SongInfo> songs = new ArrayList<>(List.of(song("Summer", "Morning Walk", "Test Band"),
                song("Winter", "Evening Song", "Other Band"), song("Live", "Night", "Solo")));
        SongAdapter adapter = new SongAdapter(Robolectric.buildActivity(Activity.class).get(), songs);
        adapter.selectedPosition = 1; // the playing row, expanded
        assertEquals(1, filtered(adapter, "MORNING"));
        // Its position now names another song, so no row stays expanded.
        assertEquals(-200, adapter.selectedPosition);
        assertEquals(1, filtered(adapter, "winter"));
        // "band" matches the artists Test Band and Other Band, but not Solo.
        assertEquals(2, filtered(adapter, "band"));
        assertEquals(0, filtered(adapter, "jazz"));
        // An empty query brings back all three songs.
        assertEquals(3, filtered(adapter, ""));
    }

    @Test
    public void timeFormatterShowsHoursOnlyWhenThereAreAny() {
        TimeFormatter f = new TimeFormatter();
        // 3725000 ms is 1 hour, 2 minutes, 5 seconds; minutes are not padded once hours show,
        // seconds always are.
        assertEquals("1:2:05", f.formatTime(3725000));
        assertEquals("1:05", f.formatTime(65000));
        // 9999 ms shows as 9 seconds, so partial seconds are dropped, not rounded.
        assertEquals("0:09", f.formatTime(9999));
    }
}

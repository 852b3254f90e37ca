/*
 * Checks CreationAdapter's duration text, both the pure time formatting and a bound row whose
 * video file cannot be read by the player.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreationAdapterTest {
    /** mm:ss under an hour, hh:mm:ss from one hour, seconds truncated, hours wrapping at 24. */
    @Test
    public void getVideoTimeFormatsMinutesAndHours() {
        // Null context and listener are enough here, because getVideoTime runs on the millisecond
        // count alone.
        CreationAdapter adapter = new CreationAdapter(null, new ArrayList<>(), null);
        // Whole seconds only: 999 ms truncates to 0 s.
        assertEquals("00:00", adapter.getVideoTime(999));
        assertEquals("01:05", adapter.getVideoTime(65_000));
        assertEquals("59:59", adapter.getVideoTime(3_599_999));
        assertEquals("01:00:00", adapter.getVideoTime(3_600_000));
        assertEquals("01:02:05", adapter.getVideoTime(3_725_000));
        // 86 465 000 ms is 24 h plus 65 s. The hours wrap to 0, so the mm:ss form "01:05" is
        // chosen.
        assertEquals("01:05", adapter.getVideoTime(86_465_000));
    }

    /** A saved file that the player can't open still gets its row, with no duration. */
    @Test
    public void bindsARowForAFileThePlayerCannotOpen() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // createTempFile leaves an empty file, so the .mp4 name carries no playable data.
        File broken = File.createTempFile("broken", ".mp4");
        CreationAdapter adapter = new CreationAdapter(activity, new ArrayList<>(List.of(broken.getPath())), null);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding falls back to a zero duration instead of failing the row.
        assertEquals("Duration: 00:00", ((CreationAdapter.CreationViewHolder) holder).duration.getText().toString());
    }
}

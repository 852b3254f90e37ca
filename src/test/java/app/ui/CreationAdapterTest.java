package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CreationAdapterTest {
    /** mm:ss under an hour, hh:mm:ss from one hour, seconds truncated, hours wrapping at 24. */
    @Test
    public void getVideoTimeFormatsMinutesAndHours() {
        CreationAdapter adapter = new CreationAdapter(null, new ArrayList<>(), null);
        assertEquals("00:00", adapter.getVideoTime(999));
        assertEquals("01:05", adapter.getVideoTime(65_000));
        assertEquals("59:59", adapter.getVideoTime(3_599_999));
        assertEquals("01:00:00", adapter.getVideoTime(3_600_000));
        assertEquals("01:02:05", adapter.getVideoTime(3_725_000));
        assertEquals("01:05", adapter.getVideoTime(86_465_000));
    }
}

/*
 * Checks how FfmpegCommandTask splits a command string into its argument array, by building a task
 * and reading its arguments field.
 */
package app.ffmpeg;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FfmpegCommandTaskTest {
    /**
     * Wraps the constructor so each case gives only the command text, with the other two
     * constructor arguments fixed at 1 and null.
     */
    static String[] split(String command) {
        return new FfmpegCommandTask(1, command, null).arguments;
    }

    /** Spaces split, runs of them collapse; quotes keep spaces and the other quote kind; escaped quotes stay; empty quotes add nothing; an unclosed quote runs to the end. */
    @Test
    public void splitsOnSpacesKeepingQuotedParts() {
        assertArrayEquals(new String[]{"-i", "my clip.mp4", "out.mp4"}, split(" -i  \"my clip.mp4\"   out.mp4 "));
        assertArrayEquals(new String[]{"-vf", "drawtext=text=\"a b\"", "it's x"}, split("-vf 'drawtext=text=\"a b\"' \"it's x\""));
        // The backslash stays in the output, so an escaped quote neither opens a quoted part nor
        // loses its escape.
        assertArrayEquals(new String[]{"a\\\"b", "c\\'d"}, split("a\\\"b c\\'d"));
        assertArrayEquals(new String[]{"x", "y"}, split("x \"\" '' y"));
        assertArrayEquals(new String[]{"-i", "a b c"}, split("-i 'a b c"));
    }
}

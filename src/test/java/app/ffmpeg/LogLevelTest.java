/*
 * Tests that LogLevel.fromValue turns each constant's value back into that constant and sends
 * every other integer to one fallback level.
 */
package app.ffmpeg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogLevelTest {
    /** Each level's value gives that level back; any other value gives AV_LOG_TRACE. */
    @Test
    public void fromValueMapsValuesAndFallsBackToTrace() {
        for (LogLevel level : LogLevel.values()) assertEquals(level, LogLevel.fromValue(level.value));
        for (int value : new int[]{-17, -1, 1, 31, 64}) assertEquals(LogLevel.AV_LOG_TRACE, LogLevel.fromValue(value));
    }
}

/*
 * Names FFmpeg's log levels with their numeric values, which step by 8 from PANIC at 0 up to TRACE
 * at 56, with two negative levels below.
 */
package app.ffmpeg;

public enum LogLevel {


    AV_LOG_STDERR(-16),
    AV_LOG_QUIET(-8),
    AV_LOG_PANIC(0),
    AV_LOG_FATAL(8),
    AV_LOG_ERROR(16),
    AV_LOG_WARNING(24),
    AV_LOG_INFO(32),
    AV_LOG_VERBOSE(40),
    AV_LOG_DEBUG(48),
    AV_LOG_TRACE(56);

    /**
     * Checks each constant in turn. Any value that matches none of the first nine falls through to
     * AV_LOG_TRACE, so fromValue(20) also returns AV_LOG_TRACE.
     */
    public static LogLevel fromValue(final int value) {
        if (value == AV_LOG_STDERR.value) return AV_LOG_STDERR;
        if (value == AV_LOG_QUIET.value) return AV_LOG_QUIET;
        if (value == AV_LOG_PANIC.value) return AV_LOG_PANIC;
        if (value == AV_LOG_FATAL.value) return AV_LOG_FATAL;
        if (value == AV_LOG_ERROR.value) return AV_LOG_ERROR;
        if (value == AV_LOG_WARNING.value) return AV_LOG_WARNING;
        if (value == AV_LOG_INFO.value) return AV_LOG_INFO;
        if (value == AV_LOG_VERBOSE.value) return AV_LOG_VERBOSE;
        if (value == AV_LOG_DEBUG.value) return AV_LOG_DEBUG;
        return AV_LOG_TRACE;
    }

    public int value;

    LogLevel(final int value) {
        this.value = value;
    }
}

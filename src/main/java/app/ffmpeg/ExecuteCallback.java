/*
 * Callback interface receiving an execution id and the return code once an ffmpeg run ends.
 */
package app.ffmpeg;

/**
 * Told the result of an ffmpeg run: 0 on success, 255 when cancelled, anything else on failure.
 */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}

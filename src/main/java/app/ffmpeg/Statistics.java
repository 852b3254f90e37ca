/*
 * Mutable holder for one execution's progress counters, frame number, fps, quality, size, time,
 * bitrate and speed. Every field is zero until it is set, and toString prints all of them for
 * logging.
 */
package app.ffmpeg;

public class Statistics {
    public long executionId = 0;
    public int videoFrameNumber = 0;
    public float videoFps = 0;
    public float videoQuality = 0;
    public long size = 0;
    public int time = 0;
    public double bitrate = 0;
    public double speed = 0;

    @Override
    public String toString() {
        return "Statistics{" +
                "executionId=" + executionId +
                ", videoFrameNumber=" + videoFrameNumber +
                ", videoFps=" + videoFps +
                ", videoQuality=" + videoQuality +
                ", size=" + size +
                ", time=" + time +
                ", bitrate=" + bitrate +
                ", speed=" + speed +
                '}';
    }
}

/*
 * Callback with a single method that receives a Statistics snapshot, so a lambda can implement it.
 */
package app.ffmpeg;

@FunctionalInterface
public interface StatisticsListener {
    void onStatistics(final Statistics newStatistics);
}

/*
 * Turns a millisecond count into h:m:ss or m:ss, showing hours only when nonzero.
 */
package app.music.player;

public class TimeFormatter {

    public String formatTime(long durationMs) {


        // For 3725000 ms: 1 hour, 2 minutes, 5 seconds, giving 1:2:05.
        int hours = (int) (durationMs / (1000 * 60 * 60L));
        int minutes = (int) (durationMs % (1000 * 60 * 60L) / (1000 * 60));
        int seconds = (int) (durationMs % (1000 * 60L) / 1000);

        String fuckingTime =
                (hours > 0 ? hours + ":" : "")
                        + minutes + ":"
                        + (seconds < 10 ? "0" : "") + seconds;

        return fuckingTime;
    }
}

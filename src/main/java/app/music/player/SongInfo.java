/*
 * Holds one song's album, title, artist and file path, which the adapter filters on, shows and
 * plays.
 */
package app.music.player;

import android.text.TextUtils;

public class SongInfo {

    public String album, title, artist,path;
    /**
     * Of the nine arguments, only four are stored.
     */
    public SongInfo(boolean z, int iD, int message, String album, String title, String path, String year, String duration, String artist) {
        this.album=album;
        this.title=title;
        this.path=path;
        if (!TextUtils.isEmpty(duration)) {
            duration = String.valueOf(Long.valueOf(duration).longValue() / 1000);
        }
        this.artist=artist;
    }
}

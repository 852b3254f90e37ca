package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Holds only the MainEditActivity and adds no members of its own.
 */
public class DownloadPauseListener implements c.h.c_2
{
    public final MainEditActivity activity;

    public DownloadPauseListener(MainEditActivity activity) {
        this.activity = activity;
    }
}

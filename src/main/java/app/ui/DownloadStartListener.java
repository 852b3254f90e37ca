package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Holds only the MainEditActivity and adds no members of its own.
 */
public class DownloadStartListener implements c.h.e_2
{
    public final MainEditActivity activity;

    public DownloadStartListener(MainEditActivity activity) {
        this.activity = activity;
    }
}

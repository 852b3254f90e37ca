package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Implements c.h.d_2 and holds only the MainEditActivity reference.
 */
public class DownloadProgressListener implements c.h.d_2 {

    public final MainEditActivity activity;

    public DownloadProgressListener(MainEditActivity activity) {
        this.activity = activity;
    }
}

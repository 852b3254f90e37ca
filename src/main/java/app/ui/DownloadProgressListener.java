/*
 * Progress listener for the downloader library; the activity reference is final and fixed at
 * construction time.
 */
package app.ui;

import com.downloader.OnProgressListener;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Implements OnProgressListener and holds only the MainEditActivity reference.
 */
public class DownloadProgressListener implements OnProgressListener {

    public final MainEditActivity activity;

    public DownloadProgressListener(MainEditActivity activity) {
        this.activity = activity;
    }
}

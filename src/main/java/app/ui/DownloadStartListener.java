/*
 * Start-or-resume listener for the downloader library, keeping the editing activity it was
 * constructed with in a final field.
 */
package app.ui;

import com.downloader.OnStartOrResumeListener;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Holds only the MainEditActivity and adds no members of its own.
 */
public class DownloadStartListener implements OnStartOrResumeListener
{
    public final MainEditActivity activity;

    public DownloadStartListener(MainEditActivity activity) {
        this.activity = activity;
    }
}

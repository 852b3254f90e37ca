package app.ui;

import com.downloader.OnStartOrResumeListener;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Holds only the MainEditActivity and adds no members of its own.
 */
public class MainEditHolder2 implements OnStartOrResumeListener
{
    public final MainEditActivity activity;

    public MainEditHolder2(MainEditActivity activity) {
        this.activity = activity;
    }
}

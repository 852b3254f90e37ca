package app.ui;

import com.downloader.OnProgressListener;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Implements OnProgressListener and holds only the MainEditActivity reference.
 */
public class MainEditActivityHolder implements OnProgressListener {

    public final MainEditActivity activity;

    public MainEditActivityHolder(MainEditActivity activity) {
        this.activity = activity;
    }
}

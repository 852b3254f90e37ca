package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Implements c.h.d_2 and holds only the MainEditActivity reference.
 */
public class MainEditActivityHolder implements c.h.d_2 {

    public final MainEditActivity activity;

    public MainEditActivityHolder(MainEditActivity activity) {
        this.activity = activity;
    }
}

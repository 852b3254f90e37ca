package app.ui;

import c.h.b_2;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Implements b_2 and holds only the MainEditActivity reference.
 */
public class MainEditActivityCallback implements b_2 {

    public final MainEditActivity activity;

    public MainEditActivityCallback(MainEditActivity activity) {
        this.activity = activity;
    }
}

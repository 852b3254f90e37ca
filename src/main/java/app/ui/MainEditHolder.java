package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * Holds only the MainEditActivity and adds no members of its own.
 */
public class MainEditHolder implements c.h.c_2
{
    public final MainEditActivity activity;

    public MainEditHolder(MainEditActivity activity) {
        this.activity = activity;
    }
}

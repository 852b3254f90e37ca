package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.PlayStoreActivity;

/**
 * Failure listener for the featured-apps request. Errors are ignored and the pager keeps its
 * content.
 */
public class PlayStoreErrorListener implements c.b.c.p.a_2 {

    public final PlayStoreActivity activity;

    public PlayStoreErrorListener(PlayStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.c.t volleyError) {
    }
}

/*
 * Handles errors for the featured-apps request; a failure does nothing, so featuredApps and the
 * pager keep their previous contents.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarovel.videomaker.app.videoeditor.music.Utils.PlayStoreActivity;

public class PlayStoreErrorListener implements Response.ErrorListener {

    public final PlayStoreActivity activity;

    public PlayStoreErrorListener(PlayStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}

/*
 * Volley error listener that does nothing, so after a failed category request the loading card
 * stays shown.
 */
package app.ui.gallery;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class IgnoreErrorListener implements Response.ErrorListener {
    public IgnoreErrorListener(VideoListFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError obj) {

    }
}

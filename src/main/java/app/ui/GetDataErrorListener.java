package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

/**
 * Keeps the GetDataActivity it was built for; its onErrorResponse(...) body does nothing with the error.
 */
public class GetDataErrorListener implements Response.ErrorListener {
    public final GetDataActivity activity;

    public GetDataErrorListener(GetDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}

package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drarovel.videomaker.app.videoeditor.music.Utils.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the featured-apps list. getParams() builds a fresh map with the fixed appkey and device "0"
 * on every call.
 */
public class PlayStoreRequest extends StringRequest {

    public final PlayStoreActivity activity;

    public PlayStoreRequest(PlayStoreActivity playStoreActivity, int post, String urlPlayStore, Response.Listener stringListener, Response.ErrorListener errorListener) {
        super(post, urlPlayStore, stringListener, errorListener);
        this.activity = playStoreActivity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("device", "0");

        return map;
    }
}

/*
 * Volley string request tied to a GetDataActivity; sending and response delivery come from
 * StringRequest, and this subclass only supplies the form parameters.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

import java.util.HashMap;
import java.util.Map;

public class GetDataRequest extends StringRequest {
    public final GetDataActivity activity;

    public GetDataRequest(GetDataActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Builds a new map on each call with five fixed entries. Volley encodes getParams into the
     * request body, so they travel with body-carrying methods such as POST and not with a plain
     * GET.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("os", "android");
        params.put("ver", "7.7");
        params.put("device", "redmi");
        params.put("showcat", "");
        return params;
    }
}

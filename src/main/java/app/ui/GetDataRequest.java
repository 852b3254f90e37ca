package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

import java.util.HashMap;
import java.util.Map;

public class GetDataRequest extends c.b.c.v.h_2 {
    public final GetDataActivity activity;

    public GetDataRequest(GetDataActivity activity, int method, String url, c.b.c.p.b_2 listener, c.b.c.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    /**
     * Every call returns a new map of five fixed entries, so a caller may change it without
     * affecting later calls.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("os", "android");
        params.put("ver", "7.7");
        params.put("device", "redmi");
        params.put("showcat", "");
        return params;
    }
}

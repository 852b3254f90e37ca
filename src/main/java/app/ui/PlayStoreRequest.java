package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.PlayStoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the featured-apps list. j() builds a fresh map with the fixed appkey and device "0"
 * on every call.
 */
public class PlayStoreRequest extends c.b.c.v.h_2 {

    public final PlayStoreActivity activity;

    public PlayStoreRequest(PlayStoreActivity playStoreActivity, int post, String urlPlayStore, c.b.c.p.b_2 stringListener, c.b.c.p.a_2 errorListener) {
        super(post, urlPlayStore, stringListener, errorListener);
        this.activity = playStoreActivity;
    }

    @Override
    public Map<String, String> j() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("device", "0");

        return map;
    }
}

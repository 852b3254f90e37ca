package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the StartActivity only so j() can send its package name. Every other field is a fixed
 * string.
 */
public class AppRequest extends c.b.c.v.h_2 {

        public final StartActivity activity;

        public AppRequest(StartActivity activity,int method, String url, c.b.c.p.b_2 listener,c.b.c.p.a_2 errorListener) {
            super(method, url, listener, errorListener);
            this.activity = activity;
        }

        // Request parameters sent with the post
        @Override
        public Map<String, String> j() {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appkey", "YOUR_APP_KEY");
            params.put("os", "android");
            params.put("ver", "7.6");
            params.put("pkg_name", activity.getPackageName());
            params.put("device", "htc");
            return params;
        }
}

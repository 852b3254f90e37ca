package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the StartActivity only so getParams() can send its package name. Every other field is a fixed
 * string.
 */
public class AppRequest extends StringRequest {

        public final StartActivity activity;

        public AppRequest(StartActivity activity,int method, String url, Response.Listener listener,Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.activity = activity;
        }

        // Request parameters sent with the post
        @Override
        public Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appkey", "YOUR_APP_KEY");
            params.put("os", "android");
            params.put("ver", "7.6");
            params.put("pkg_name", activity.getPackageName());
            params.put("device", "htc");
            return params;
        }
}

/*
 * Volley string request for the splash screen; it differs from GetDataRequest only in its form
 * parameters, which identify the app by its package name.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends StringRequest {
    public final Splash splash;

    public SplashRequest(Splash splash, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    /**
     * Builds a new map per call with appkey, os, ver "7.6", device and pkg_name, which is read
     * from the Splash at the time Volley asks for the parameters.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_SPLASH_APP_KEY");
        params.put("os", "android");
        params.put("ver", "7.6");
        params.put("pkg_name", splash.getPackageName());
        params.put("device", "htc");
        return params;
    }
}

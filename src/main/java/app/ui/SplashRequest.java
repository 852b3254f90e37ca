package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

import java.util.HashMap;
import java.util.Map;

public class SplashRequest extends c.b.c.v.h_2 {
    public final Splash splash;

    public SplashRequest(Splash splash, int method, String url, c.b.c.p.b_2 listener, c.b.c.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.splash = splash;
    }

    /**
     * New map on every call. pkg_name is read from the Splash when called; the other four entries
     * are fixed.
     */
    @Override
    public Map<String, String> j() {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_SPLASH_APP_KEY");
        params.put("os", "android");
        params.put("ver", "7.6");
        params.put("pkg_name", splash.getPackageName());
        params.put("device", "htc");
        return params;
    }
}

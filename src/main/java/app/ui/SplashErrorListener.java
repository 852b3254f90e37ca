/*
 * Error path for the splash request: starts Splash.loadAd and AppConfig.loadInterstitialAd with
 * the ids AppConfig already holds, never reading the error.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

public class SplashErrorListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Splash.loadAd(splash);
        AppConfig.loadInterstitialAd(splash.getApplicationContext());
    }
}

package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

public class SplashErrorListener implements c.b.c.p.a_2 {
    public final Splash splash;

    public SplashErrorListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * On a request error the splash still makes the same two ad load calls, with whatever ids
     * AppConfig already holds.
     */
    @Override
    public void a(c.b.c.t error) {
        Splash.loadAd(splash);
        AppConfig.loadInterstitialAd(splash.getApplicationContext());
    }
}

package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SplashAdListener extends FullScreenContentCallback {
    public final Splash splash;

    public SplashAdListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void c() {
    }

    /**
     * a() moves on when the ad is dismissed: it clears adsEnabled and opens StartActivity. b(...),
     * the ad failing to show, moves on the same way; c() does nothing.
     */
    @Override
    public void a() {
        AppConfig.adsEnabled = false;
        Intent intent = new Intent(splash, StartActivity.class);
        splash.startActivity(intent);
    }

    @Override
    public void b(AdError adValue) {
        a();
    }
}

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
    public void onAdShowedFullScreenContent() {
    }

    /**
     * onAdDismissedFullScreenContent() moves on when the ad is dismissed: it clears adsEnabled and
     * opens StartActivity. onAdFailedToShowFullScreenContent(...), the ad failing to show, moves on
     * the same way; onAdShowedFullScreenContent() does nothing.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.adsEnabled = false;
        Intent intent = new Intent(splash, StartActivity.class);
        splash.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adValue) {
        onAdDismissedFullScreenContent();
    }
}

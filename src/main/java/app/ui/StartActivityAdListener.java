/*
 * Full-screen callbacks for the interstitial that SplashAppOpenLoader shows. It reaches the Splash
 * activity through its owner loader rather than holding it directly. Unlike SplashAdListener, it
 * leaves AppConfig.adsEnabled unchanged.
 */
package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent(...) open
 * StartActivity, so either callback moves on from the splash; onAdShowedFullScreenContent() does
 * nothing.
 */
public class StartActivityAdListener extends FullScreenContentCallback {
    public final SplashAppOpenLoader owner;

    public StartActivityAdListener(SplashAppOpenLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The intent uses the Splash activity as its context, so StartActivity starts from it
        // without extra task flags.
        Intent intent = new Intent(owner.splash, StartActivity.class);
        owner.splash.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adValue) {
        Intent intent = new Intent(owner.splash, StartActivity.class);
        owner.splash.startActivity(intent);
    }
}

package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class SplashAppOpenLoader extends InterstitialAdLoadCallback {
    public final Splash splash;

    public SplashAppOpenLoader(Splash splash) {
        this.splash = splash;
    }

    /**
     * A load failure goes straight to StartActivity.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intent intent = new Intent(splash, StartActivity.class);
        splash.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Object o) {
        InterstitialAd ad = (InterstitialAd) o;
        // only show the ad while the app is at least started
        if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
            ad.show(splash);
        } else {
            // Not shown, so no callback of the listener below fires: move on as a failed load does.
            onAdFailedToLoad(null);
        }
        // Its onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent(...) both open
        // StartActivity.
        ad.setFullScreenContentCallback(new StartActivityAdListener(this));
    }
}

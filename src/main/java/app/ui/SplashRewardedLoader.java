/*
 * Load callback for the splash's app-open ad. A failed load goes straight to StartActivity. A
 * successful one stores the ad on Splash.adLoader and raises AppConfig.adsEnabled and isAdLoaded.
 * It then attaches a SplashAdListener to the loaded object and hands it the wrapped Splash
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.os.RemoteException;

import c.l.b.d.f.a.sk;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

public class SplashRewardedLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final Splash splash;

    public SplashRewardedLoader(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intent intent = new Intent(splash, StartActivity.class);
        splash.startActivity(intent);
    }

    @Override
    public void onAdLoaded(Object o) {
        AppOpenAd ad = (AppOpenAd) o;
        Splash activity = splash;
        activity.adLoader = ad;
        // SplashAdListener.onAdDismissedFullScreenContent() sets adsEnabled back to false when it
        // opens StartActivity.
        AppConfig.adsEnabled = true;
        AppConfig.isAdLoaded = true;
        AppConfig.isAdLoaded = true;
        if (1 != 0) {
            SplashAdListener listener = new SplashAdListener(activity);
            sk impl = (sk) activity.adLoader;
            // The listener is set on impl.b before impl.b is passed to the call below.
            impl.b.k = listener;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The Splash goes in wrapped by ObjectWrapper. A RemoteException is caught and
                // passed with a message to a5, and in that case this method opens nothing.
                impl.a.S1(new ObjectWrapper<>(activity), impl.b);
            } catch (RemoteException e) {
                c.l.b.d.c.n.n.a5("#007 Could not call remote method.", e);
            }
        } else {
            AppConfig.adsEnabled = false;
            Intent intent = new Intent(activity, StartActivity.class);
            activity.startActivity(intent);
        }
    }
}

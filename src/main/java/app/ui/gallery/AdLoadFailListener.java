/*
 * Failure callback for a VideoListFragment's native-ad load. When a load fails, it clears the
 * shared AppConfig.interstitialCallback and stops the fragment's loadTimer, so no ad gets placed.
 */
package app.ui.gallery;

import app.ui.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailListener extends AdListener {

    public final VideoListFragment fragment;

    public AdLoadFailListener(VideoListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void b() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppConfig.interstitialCallback = null;
        fragment.loadTimer.cancel();
    }

    @Override
    public void F() {

    }

    @Override
    public void d() {

    }
}

/*
 * Follows the app-open ad through AppOpenManager's state. Showing sets the static isShowingAd
 * flag.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal clears the ad reference and the flag, then starts the next fetch. A failed
        // show changes nothing, so no new fetch starts from that path.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}

/*
 * Runs after the interstitial shown by CreationShareClickListener is closed. It requests the next
 * interstitial, stores the current time in seconds as "mytime", and opens ShareActivity with the
 * clicked row's path in EXTRA_TEXT. timeStore is non-null here because the click that registered
 * this callback created it.
 */
package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.ShareActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class CreationShareAdListener extends FullScreenContentCallback {

    public final CreationShareClickListener clickListener;

    public CreationShareAdListener(CreationShareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.loadInterstitialAd(clickListener.creationAdapter.activity);
        AppConfig.adsEnabled = false;
        AppConfig.adsEnabled = false;
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        clickListener.creationAdapter.timeStore.putInt("mytime", currentTime);
        clickListener.creationAdapter.currentPath = clickListener.creationAdapter.paths.get(clickListener.position);
        Intent intent = new Intent(clickListener.creationAdapter.activity, ShareActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, clickListener.creationAdapter.currentPath);
        clickListener.creationAdapter.activity.startActivity(intent);
    }

}

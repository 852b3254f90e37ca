/*
 * Handles a tap on a row by opening ShareActivity with that row's path, sometimes behind an
 * interstitial. With isPremium set and an interstitial loaded, the ad is shown and
 * CreationShareAdListener opens the share screen after dismissal. With isPremium set and no ad
 * loaded, a load is requested and the screen opens at once. Without isPremium, it opens directly.
 * Each click puts a fresh VariableStore in the adapter so the ad callback can write "mytime".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarovel.videomaker.app.videoeditor.music.Utils.ShareActivity;

import java.util.concurrent.TimeUnit;

public class CreationShareClickListener implements View.OnClickListener {

    public final CreationAdapter creationAdapter;
    public final int position;

    public CreationShareClickListener(CreationAdapter creationAdapter, int position) {
        this.creationAdapter = creationAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        creationAdapter.timeStore = new VariableStore(creationAdapter.activity);
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        int lastTime = creationAdapter.timeStore.getInt("mytime");
        int diffTime = currentTime - lastTime;
        if (AppConfig.isPremium) {
            // If the app is below STARTED, no ad is shown and the share screen does not open on
            // this click.
            if (AppConfig.interstitialAd != null) {
                // Only show the ad while the app is at least started
                if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    AppConfig.adsEnabled = true;
                    AppConfig.interstitialAd.show(creationAdapter.activity);
                }
                // On this branch the share screen opens only from CreationShareAdListener once its
                // onAdDismissedFullScreenContent() runs.
                AppConfig.interstitialAd.setFullScreenContentCallback(new CreationShareAdListener(this));
            } else {
                AppConfig.loadInterstitialAd(creationAdapter.activity);
                AppConfig.adsEnabled = false;
                // Binding may have left another row's path in currentPath, so it is reset from
                // position before going into the intent.
                creationAdapter.currentPath = creationAdapter.paths.get(position);
                Intent intent = new Intent(creationAdapter.activity, ShareActivity.class);
                intent.putExtra(Intent.EXTRA_TEXT, creationAdapter.currentPath);
                creationAdapter.activity.startActivity(intent);
            }
        } else {
            AppConfig.adsEnabled = false;
            creationAdapter.currentPath = creationAdapter.paths.get(position);
            Intent intent = new Intent(creationAdapter.activity, ShareActivity.class);
            intent.putExtra(Intent.EXTRA_TEXT, creationAdapter.currentPath);
            creationAdapter.activity.startActivity(intent);
        }
    }
}

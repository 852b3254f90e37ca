/*
 * Save action for MainEditActivity. It first leaves playback paused, then opens SaveActivity,
 * putting a full-screen interstitial in between when AppConfig.isPremium is set and an ad is
 * loaded. The ad path shares state with the other ad listeners: adsEnabled is raised while the ad
 * shows and cleared on dismissal, and the dismissal second goes into variableStore under "mytime".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class SaveClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public SaveClickListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Showing the button, then pausing the player and animation, leaves
        // PlayPauseClickListener's visibility-based state at paused, so its next tap resumes.
        activity.playPauseButton.setVisibility(View.VISIBLE);
        if (activity.player != null)
            activity.player.pause();
        activity.mAnimationView.pauseAnimation();

        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        activity.variableStore.getInt("mytime");
        // All three paths end at SaveActivity. Non-premium goes straight there. Premium without an
        // interstitial requests one, then goes there. Premium with one goes there only from the
        // listener's onAdDismissedFullScreenContent() callback.
        if (AppConfig.isPremium) {
            if (AppConfig.interstitialAd != null) {
                // show(activity) runs only when the lifecycle state is at least STARTED; the
                // setFullScreenContentCallback(...) listener is registered either way.
                if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    AppConfig.adsEnabled = true;
                    AppConfig.interstitialAd.show(activity);
                }
                AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An interstitial can be shown only once, so the next one is requested as
                        // the screen moves on.
                        AppConfig.loadInterstitialAd(activity.getApplicationContext());
                        AppConfig.adsEnabled = false;

                        AppConfig.adsEnabled = false;
                        // Stores the dismissal second, for example 90,000 ms as 90, under the same
                        // key PositionAdListener writes.
                        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        activity.variableStore.putInt("mytime", currentTime);
                        Intent intent = new Intent(activity.getApplicationContext(), SaveActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
            } else {
                // No ad is ready: a load starts for later saves, and the user moves on at once
                // instead of waiting for it.
                AppConfig.loadInterstitialAd(activity.getApplicationContext());
                AppConfig.adsEnabled = false;
                Intent intent = new Intent(activity.getApplicationContext(), SaveActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else {
            // Non-premium path clears adsEnabled and opens SaveActivity without touching
            // interstitialAd or starting a load.
            AppConfig.adsEnabled = false;
            Intent intent = new Intent(activity.getApplicationContext(), SaveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}

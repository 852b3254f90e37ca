/*
 * Opens GalleryNewActivity for the selected template, with an interstitial in front when the rules
 * allow. It first pauses the shared player, then compares the seconds since the stored "mytime"
 * with AppConfig.defaultFrameRate. An ad shows only when isPremium is set, that gap is reached and
 * an interstitial is loaded; the gallery then opens from the dismissal callback. Every path sets
 * AppConfig.shareCount from the picture count of MainActivity.videoList at cropIndex before
 * starting the gallery.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class MainGalleryClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public MainGalleryClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        // Playback is paused so the preview does not keep playing behind the ad or the gallery.
        com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = MainActivity.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(false);
        }

        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        int lastTime = mainActivity.appHelper.getInt("mytime");

        // For example, with "mytime" 1000 and ads_second 20, now 1030 gives 30 >= 20, so the ad
        // path runs. Now 1010 gives 10, and the gallery opens directly. "mytime" changes only when
        // an ad is dismissed, so the gap counts from the last ad closed.
        int diffTime = currentTime - lastTime;
        if (AppConfig.isPremium) {

            if (diffTime >= AppConfig.defaultFrameRate) {

                if (AppConfig.interstitialAd != null) {
                    // Only show the ad while the app is at least started
                    if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppConfig.adsEnabled = true;
                        AppConfig.interstitialAd.show(mainActivity);
                    }
                    // The gallery opens from this callback only once its onAdDismissedFullScreenContent()
                    // runs, after "mytime"
                    // is stored and the next ad is requested.
                    AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppConfig.loadInterstitialAd(mainActivity.getApplicationContext());
                            AppConfig.adsEnabled = false;
                            AppConfig.adsEnabled = false;
                            int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            mainActivity.appHelper.putInt("mytime", currentTime);
                            // Integer.parseInt throws NumberFormatException if pictureCount is not
                            // numeric.
                            AppConfig.shareCount = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).pictureCount);
                            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), GalleryNewActivity.class));

                        }
                    });
                } else {
                    // No ad is ready, so one is requested for a later click and the gallery opens
                    // now.
                    AppConfig.loadInterstitialAd(mainActivity.getApplicationContext());
                    AppConfig.adsEnabled = false;
                    AppConfig.shareCount = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).pictureCount);
                    mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), GalleryNewActivity.class));

                }

            } else {
                AppConfig.adsEnabled = false;
                AppConfig.shareCount = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).pictureCount);
                mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), GalleryNewActivity.class));

            }
        } else {
            AppConfig.adsEnabled = false;
            AppConfig.shareCount = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).pictureCount);
            mainActivity.startActivity(new Intent(mainActivity.getApplicationContext(), GalleryNewActivity.class));

        }
    }
}

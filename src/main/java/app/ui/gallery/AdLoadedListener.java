/*
 * Callback for a loaded native ad. It stores the ad in AppConfig.interstitialCallback and writes
 * it into the category's shared list at the slots where setupAdapter inserts placeholders. It then
 * stops the fragment's loadTimer and redraws its adapter.
 */
package app.ui.gallery;

import app.ui.AppConfig;

import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final VideoListFragment fragment;

    public AdLoadedListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AppConfig.interstitialCallback = ad;
        // Starting the counter at 6 puts the first write at index 2 and each later one 7 further
        // on: 2, 9, 16, …
        int adsAdded = 6;
        for (int i = 0; i < GetDataActivity.dataObjects.get(fragment.categoryIndex).size(); ++i) {
            if (adsAdded == 8) {
                GetDataActivity.dataObjects.get(fragment.categoryIndex).set(i, AppConfig.interstitialCallback);
                adsAdded = 1;
            }
            adsAdded += 1;
        }
        fragment.loadTimer.cancel();
        fragment.adapter.notifyDataSetChanged();
    }

}

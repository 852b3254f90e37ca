/*
 * Ad-close callback built for one list position. When the full-screen ad is dismissed, it also
 * turns AppConfig.adsEnabled off and publishes the position as AppConfig.cropIndex. The "mytime"
 * value it writes to the shared VariableStore uses the same key that SaveClickListener reads and
 * writes.
 */
package app.ui;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

/**
 * onAdDismissedFullScreenContent() requests the next interstitial, stores the current time in
 * seconds under "mytime", then
 * moves both recyclers to position.
 */
public class PositionAdCloseListener extends FullScreenContentCallback {
    public final MainActivityCallback outer;
    public final VariableStore store;
    public final int position;

    public PositionAdCloseListener(MainActivityCallback outer, VariableStore store, int position) {
        this.outer = outer;
        this.store = store;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.loadInterstitialAd(outer.activity.getApplicationContext());
        AppConfig.adsEnabled = false;

        // reset a time
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Seconds come from truncating milliseconds; for example 3,500 ms gives 3. The int cast
        // wraps once the seconds pass 2,147,483,647.
        store.putInt("mytime", currentTime);
        outer.activity.videoRecycler.scrollToPosition(position);
        // cropIndex is updated before notifyDataSetChanged(), so any bind that reads it during the
        // refresh sees the new position.
        AppConfig.cropIndex = position;
        outer.activity.videoAdapter.notifyDataSetChanged();
        outer.activity.categoryRecycler.scrollToPosition(position);
    }
}

/*
 * Interstitial callback that finishes a thumbnail click once the ad closes. It asks AppConfig to
 * load the next interstitial, clears adsEnabled, and stores the current time in seconds as
 * "mytime", which VideoAdapter subtracts to space out ads. It then opens MainActivity with the
 * fragment's theme list and the chosen index.
 */
package app.ui.gallery;

import android.content.Intent;

import app.ui.AppConfig;
import app.ui.VariableStore;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;

import java.util.concurrent.TimeUnit;

public class OpenMainTask extends FullScreenContentCallback {
    public final ItemClickHandler listener;
    public final VariableStore prefs;
    public final int position;

    public OpenMainTask(ItemClickHandler listener, VariableStore prefs, int position) {
        this.listener = listener;
        this.prefs = prefs;
        this.position = position;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppConfig.loadInterstitialAd(listener.fragment.getContext());
        AppConfig.adsEnabled = false;
        int x = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        prefs.putInt("mytime", x);

        Intent intent = new Intent(listener.fragment.getActivity(), MainActivity.class);
        intent.putExtra("CAT_ARRAY", listener.fragment.videoItems);
        // position is the theme's index in themeNames, which matches its index in videoItems
        // because both lists are filled in the same order.
        intent.putExtra("CAT_ARRAY_POS", position);

        listener.fragment.startActivity(intent);
    }
}

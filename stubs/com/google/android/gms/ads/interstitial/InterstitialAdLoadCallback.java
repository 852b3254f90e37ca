// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

// Told of an interstitial load's outcome.
public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Takes Object here; the SDK passes an InterstitialAd.
     */
    public void onAdLoaded(Object ad) {
    }
}

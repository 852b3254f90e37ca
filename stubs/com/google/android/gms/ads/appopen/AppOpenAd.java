// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

// An app-open ad: load always answers no fill.
public abstract class AppOpenAd {
    /**
     * Makes no request; the failure comes on a later main-loop turn, never inside load().
     */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    // Told of an app-open ad load's outcome.
    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        /**
         * Takes Object here; the SDK passes an AppOpenAd.
         */
        public void onAdLoaded(Object ad) {
        }
    }
}

// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// Told of an ad's events: every method is a no-op that callers may override.
public abstract class AdListener {
    public void b() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void d() {
    }

    public void F() {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a.a0;

import com.google.android.gms.ads.LoadAdError;

// InterstitialAdLoadCallback: onAdFailedToLoad(LoadAdError) on failure, b(ad) on load.
public abstract class b_2 {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void b(Object ad) {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

import com.google.android.gms.ads.LoadAdError;

// AdListener: every method is a no-op that callers may override; onAdFailedToLoad is the load failure.
public abstract class c_2 {
    public void b() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void d() {
    }

    public void F() {
    }
}

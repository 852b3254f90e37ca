// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a.u;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

// AppOpenAd: a(..) loads (always no fill).
public abstract class a_2 {
    public static void a(Context context, String adUnitId, AdRequest request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    // AppOpenAdLoadCallback: onAdFailedToLoad(LoadAdError) on failure, b(ad) on load.
    public abstract static class a_3 {
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void b(Object ad) {
        }
    }
}

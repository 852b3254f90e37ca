// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.l.b.d.a.f_2;
import c.l.b.d.a.l;
import com.google.android.gms.ads.LoadAdError;

// InterstitialAd: a(..) loads (always no fill), b sets the full-screen callback, c shows.
public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void b(l callback);

    public abstract void c(Activity activity);
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.AdListener;

// Wraps the AdListener.
public class bq {
    public final AdListener a;

    public bq(AdListener listener) {
        a = listener;
    }
}

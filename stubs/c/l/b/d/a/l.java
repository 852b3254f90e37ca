// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

import com.google.android.gms.ads.AdError;

// FullScreenContentCallback: a() dismissed, b(AdError) failed to show, c() shown; all no-ops.
public abstract class l {
    public void a() {
    }

    public void b(AdError adError) {
    }

    public void c() {
    }
}

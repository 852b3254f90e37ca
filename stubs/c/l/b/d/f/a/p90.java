// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import c.l.b.d.a.c0.b_2;

// Wraps the OnNativeAdLoadedListener.
public class p90 {
    public final b_2.b_3 a;

    public p90(b_2.b_3 listener) {
        a = listener;
    }
}

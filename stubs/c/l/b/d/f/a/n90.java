// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

// Native ad implementation: c_4 = icon.
public abstract class n90 extends NativeAd {
    public m90 c_4;
}

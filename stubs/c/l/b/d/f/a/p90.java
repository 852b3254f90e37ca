// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

// Wraps the OnNativeAdLoadedListener.
public class p90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public p90(NativeAd.OnNativeAdLoadedListener listener) {
        a = listener;
    }
}

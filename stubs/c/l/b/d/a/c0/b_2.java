// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a.c0;

import com.google.android.gms.ads.MediaContent;

// NativeAd: a body, b call to action, c headline, d media content, e price, f store.
public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract MediaContent d();

    public abstract String e();

    public abstract String f();

    // OnNativeAdLoadedListener.
    public interface b_3 {
        void a(b_2 nativeAd);
    }
}

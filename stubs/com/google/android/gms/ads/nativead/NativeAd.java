// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

// A native ad: a body, b call to action, c headline, d media content, e price, f store.
public abstract class NativeAd {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract MediaContent d();

    public abstract String e();

    public abstract String f();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

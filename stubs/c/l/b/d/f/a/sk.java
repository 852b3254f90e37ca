// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

// App-open ad implementation: a = the remote ad, b = its presentation callback.
public abstract class sk extends AppOpenAd {
    public ek a;
    public rk b;
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.FullScreenContentCallback;

// App-open presentation callback: k = the full-screen content callback.
public class rk {
    public FullScreenContentCallback k;
}

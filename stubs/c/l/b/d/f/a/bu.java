// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Tells one listener that initialization is complete.
public class bu implements Runnable {
    public final eu a;
    public final OnInitializationCompleteListener b;

    public bu(eu mobileAds, OnInitializationCompleteListener listener) {
        a = mobileAds;
        b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}

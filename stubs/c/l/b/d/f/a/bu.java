// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import c.l.b.d.a.y.c_2;

// Tells one listener that initialization is complete.
public class bu implements Runnable {
    public final eu a;
    public final c_2 b;

    public bu(eu mobileAds, c_2 listener) {
        a = mobileAds;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}

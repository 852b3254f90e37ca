// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import c.l.b.d.a.y.b_2;

// Initialization status of a MobileAds instance.
public class cu implements b_2 {
    public cu(eu mobileAds) {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

// Initialization status of a MobileAds instance.
public class cu implements InitializationStatus {
    public cu(eu mobileAds) {
    }
}

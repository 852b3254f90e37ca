// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import com.google.android.gms.ads.RequestConfiguration;

// Parcel of a RequestConfiguration.
public class tu {
    public final RequestConfiguration a;

    public tu(RequestConfiguration configuration) {
        a = configuration;
    }
}

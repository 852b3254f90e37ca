// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import c.l.b.d.a.p;

// Parcel of a RequestConfiguration.
public class tu {
    public final p a;

    public tu(p configuration) {
        a = configuration;
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import c.l.b.d.a.c_2;

// Wraps the AdListener.
public class bq {
    public final c_2 a;

    public bq(c_2 listener) {
        a = listener;
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

// Holder of the flag reader c.
public class lr {
    public static final lr d = new lr();
    public final ov c = new ov();
}

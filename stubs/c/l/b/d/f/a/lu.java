// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

// Fallback ad loader around mu: loads nothing.
public class lu implements ps {
    public lu(mu loader) {
    }

    @Override
    public void k0(yt request) {
    }
}

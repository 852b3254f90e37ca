// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// FullScreenContentCallback: a() dismissed, b(a_2) failed to show, c() shown; all no-ops.
public abstract class l {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}

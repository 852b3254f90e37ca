// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a.y;

// OnInitializationCompleteListener.
public interface c_2 {
    void a(b_2 status);
}

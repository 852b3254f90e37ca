// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// AdRequest and its Builder.
public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

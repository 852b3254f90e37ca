// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// AdError: an error code and its message.
public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}

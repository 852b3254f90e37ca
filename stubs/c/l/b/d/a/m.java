// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// LoadAdError: why an ad failed to load.
public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }

    /** The answer to every load: code 3, no fill. */
    public static m noFill() {
        return new m(3, "No fill.");
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

// AdSize: width and height in dp.
public class g_2 {
    public static final g_2 BANNER = new g_2(320, 50);
    public static final g_2 MEDIUM_RECTANGLE = new g_2(300, 250);

    public final int a;
    public final int b;

    public g_2(int width, int height) {
        a = width;
        b = height;
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

import c.l.b.d.a.p;
import c.l.b.d.a.y.b_2;
import c.l.b.d.a.y.c_2;

import java.util.ArrayList;
import java.util.List;

// MobileAds singleton: a = init listeners, b = lock, d = initializing, e = initialized, c_4 = settings, f = request configuration, g = status.
public class eu {
    private static final eu INSTANCE = new eu();

    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public final ks c_4 = new ks();
    public final p f = new p();
    public b_2 g;

    public static eu a() {
        return INSTANCE;
    }

    /** SDK version. */
    public String b() {
        return "21.0.0";
    }

    public b_2 c() {
        return g;
    }

    public void d(Context context) {
    }
}

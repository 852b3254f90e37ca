// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

// Mediation adapter initializer.
public class g60 {
    public static g60 b;

    public void a(Context context, String appId) {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

// Flags: i3 (true) means initialization completes without the posted listener call.
public class qv {
    public static final iv<Boolean> i3 = new iv<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}

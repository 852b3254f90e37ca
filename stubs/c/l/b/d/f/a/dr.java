// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

// Creates the native ad loader builder.
public class dr {
    public dr(ir clientApi, Context context, String adUnitId, k60 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new bs();
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

// Turns an ad request into the request the loader takes.
public class jq {
    public static final jq a = new jq();

    public yt a(Context context, yt request) {
        return request;
    }
}

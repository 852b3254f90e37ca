// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;

import c.l.b.d.f.a.jq;
import c.l.b.d.f.a.ps;

// AdLoader: callers load through c_4.k0(a.a(b, request)).
public class AdLoader {
    public final jq a;
    public final Context b;
    public final ps c_4;

    /**
     * No loadAd here, unlike the SDK's AdLoader.
     */
    public AdLoader(Context context, ps loader, jq requestFactory) {
        b = context;
        c_4 = loader;
        a = requestFactory;
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

// MobileAds singleton: a = init listeners, b = lock, d = initializing, e = initialized, c_4 = settings, f = request configuration, g = status.
public class eu {
    private static final eu INSTANCE = new eu();

    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public boolean d;
    public boolean e;
    public final ks c_4 = new ks();
    public final RequestConfiguration f = new RequestConfiguration();
    public InitializationStatus g;

    public static eu a() {
        return INSTANCE;
    }

    /** SDK version. */
    public String b() {
        return "21.0.0";
    }

    public InitializationStatus c() {
        return g;
    }

    public void d(Context context) {
    }
}

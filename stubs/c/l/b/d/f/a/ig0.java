// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.Handler;
import android.os.Looper;

// Main-thread handler.
public class ig0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}

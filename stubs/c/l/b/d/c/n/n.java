// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.c.n;

import android.util.Log;

// The SDK's error logger (a5).
public class n {
    public static void a5(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package c.d.a.a.a.a.b.u.b0;

import android.util.Log;

/** Logger. */
public class c_2 {

    /** warning. */
    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}

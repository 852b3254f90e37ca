// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package c.d.a.a.a.a.b.u;

import android.content.Context;

/** L: networkCache(Context). */
public class c_2 {

    public static NetworkCache b(Context context) {
        return new NetworkCache(context.getApplicationContext());
    }
}

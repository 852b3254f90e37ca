// Stand-in for Glide 4 (R8 name c.e.a.b_2 = Glide; only the members this app calls).
package c.e.a;

import android.app.Activity;
import android.content.Context;

/** Glide: with(...) gives a request manager (the stand-in needs no context). */
public class b_2 {

    /** with(Activity). */
    public static RequestManager e(Activity activity) {
        return new RequestManager();
    }

    /** with(Context). */
    public static RequestManager f(Context context) {
        return new RequestManager();
    }

    /** with(FragmentActivity). */
    public static RequestManager g(Context activity) {
        return new RequestManager();
    }
}

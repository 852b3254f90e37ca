// Stand-in for Glide 4 (R8 name c.e.a.b_2 = Glide; only the members this app calls).
package c.e.a;

import android.app.Activity;
import android.content.Context;

/** Glide: with(...) gives a request manager bound to the context. */
public class b_2 {

    /** with(Activity). */
    public static RequestManager e(Activity activity) {
        return new RequestManager(activity);
    }

    /** with(Context). */
    public static RequestManager f(Context context) {
        return new RequestManager(context);
    }

    /** with(FragmentActivity). */
    public static RequestManager g(Context activity) {
        return new RequestManager(activity);
    }
}

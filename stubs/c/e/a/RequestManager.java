// Stand-in for Glide 4 (R8 name c.e.a.b_2 = Glide; only the members this app calls).
package c.e.a;

import android.content.Context;

/** RequestManager. */
public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** load(String): an http(s) URL, a file path or file:// / content:// URI. */
    public RequestBuilder k(String model) {
        return new RequestBuilder(context, model);
    }
}

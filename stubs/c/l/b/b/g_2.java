// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b;

import android.content.Context;

/** DefaultRenderersFactory. */
public class g_2 {
    public final Context context;

    public g_2(Context context) {
        this.context = context;
    }
}

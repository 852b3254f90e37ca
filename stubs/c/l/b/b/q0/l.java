// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0;

import android.content.Context;

/** DefaultDataSourceFactory. */
public class l implements g_2.a_2 {
    public final Context context;
    public final String userAgent;

    public l(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}

// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.q0;

import com.google.android.exoplayer2.upstream.DataSource;

/** DefaultHttpDataSourceFactory. */
public class n implements DataSource.Factory {
    public final String userAgent;

    public n(String userAgent) {
        this.userAgent = userAgent;
    }
}

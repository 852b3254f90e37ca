// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.m0;

import android.net.Uri;

import c.l.b.b.j0.c_2;
import c.l.b.b.q0.g_2;

/** ExtractorMediaSource: keeps what it was built from. */
public class e_2 {
    public final Uri uri;
    public final g_2.a_2 dataSourceFactory;
    public final c_2 extractorsFactory;

    public e_2(Uri uri, g_2.a_2 dataSourceFactory, c_2 extractorsFactory, int minLoadableRetryCount,
               String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}

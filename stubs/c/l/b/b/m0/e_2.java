// Stand-in for ExoPlayer 2.8 (R8 names as the app calls them; only the members this app uses).
package c.l.b.b.m0;

import android.net.Uri;

import c.l.b.b.j0.c_2;
import com.google.android.exoplayer2.upstream.DataSource;

/** ExtractorMediaSource: keeps what it was built from. */
public class e_2 {
    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final c_2 extractorsFactory;

    public e_2(Uri uri, DataSource.Factory dataSourceFactory, c_2 extractorsFactory, int minLoadableRetryCount,
               String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag, Object unused) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}

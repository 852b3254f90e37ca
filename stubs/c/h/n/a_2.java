// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.n;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;

// DownloadRequest: b url, c_4 directory, d file name, e sequence number, k/l/m/n listeners, o id, q status.
public class a_2 {
    public String b;
    public String c_4;
    public String d;
    public int e;
    public OnProgressListener k;
    public OnDownloadListener l;
    public OnStartOrResumeListener m;
    public OnPauseListener n;
    public int o;
    public volatile Status q;

    public a_2(d_2 builder) {
        b = builder.a;
        c_4 = builder.b;
        d = builder.c;
    }
}

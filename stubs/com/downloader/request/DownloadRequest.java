// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.request;

import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Status;

// DownloadRequest: b url, c_4 directory, d file name, e sequence number, k/l/m/n listeners, o id, q status.
public class DownloadRequest {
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

    public DownloadRequest(DownloadRequestBuilder builder) {
        b = builder.a;
        c_4 = builder.b;
        d = builder.c;
    }
}

// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.downloader.request.DownloadRequest;

// DownloadRequestQueue: a = requests by id, b = sequence counter.
public class DownloadRequestQueue {
    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();

    public final Map<Integer, DownloadRequest> a = new ConcurrentHashMap<>();
    public final AtomicInteger b = new AtomicInteger();

    public static DownloadRequestQueue a() {
        return INSTANCE;
    }
}

// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.internal;

import com.downloader.httpclient.DefaultHttpClient;

// dbHelper holds an AppDbHelper or a NoOpsDbHelper.
public class ComponentHolder {
    public static final ComponentHolder INSTANCE = new ComponentHolder();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public Object dbHelper;
}

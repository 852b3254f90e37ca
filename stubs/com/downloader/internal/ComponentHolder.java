// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.internal;

import com.downloader.httpclient.DefaultHttpClient;

// ComponentHolder: a read timeout, b connect timeout, c user agent, d HTTP client, e database helper.
public class ComponentHolder {
    public static final ComponentHolder f = new ComponentHolder();

    public int a;
    public int b;
    public String c;
    public DefaultHttpClient d;
    public Object e;
}

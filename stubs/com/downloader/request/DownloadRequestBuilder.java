// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.request;

// DownloadRequestBuilder: a url, b directory, c file name.
public class DownloadRequestBuilder {
    public final String a;
    public final String b;
    public final String c;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        a = url;
        b = dirPath;
        c = fileName;
    }
}

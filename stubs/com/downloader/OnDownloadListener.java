// Stand-in for PRDownloader: only the members this app calls.
package com.downloader;

// Both calls come on the main thread.
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

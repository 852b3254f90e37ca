// Stand-in for PRDownloader: only the members this app calls.
package com.downloader;

public interface OnPauseListener {
}

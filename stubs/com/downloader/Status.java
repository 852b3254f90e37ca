// Stand-in for PRDownloader: only the members this app calls.
package com.downloader;

// Status of a download request.
public enum Status {
    /**
     * PRDownloader also has PAUSED, CANCELLED and UNKNOWN.
     */
    QUEUED, RUNNING, COMPLETED, FAILED
}

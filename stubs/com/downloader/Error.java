// Stand-in for PRDownloader: only the members this app calls.
package com.downloader;

// Error of a failed download: a server error (non-2xx answer) or a connection error.
public class Error {
    public final boolean isServerError;
    public final boolean isConnectionError;

    public Error(boolean isServerError, boolean isConnectionError) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
    }
}

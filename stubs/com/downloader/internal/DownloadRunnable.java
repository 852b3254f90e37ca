// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.internal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import com.downloader.Error;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;

// Downloads the request's url into dir/fileName (through fileName.temp), then tells its download
// listener on the main thread.
public class DownloadRunnable implements Runnable {
    private final DownloadRequest request;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.status = Status.RUNNING;
        ComponentHolder holder = ComponentHolder.INSTANCE;
        File file = new File(request.dirPath, request.fileName);
        File temp = new File(file.getPath() + ".temp");
        Error error = null;
        try {
            HttpURLConnection connection = holder.httpClient.connect(request.url, holder);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    error = new Error(true, false);
                } else {
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        // Copies everything in one pass with no progress reports and no pause or
                        // cancel checks, unlike PRDownloader, which reports progress and checks
                        // the request status while it writes.
                        in.transferTo(out);
                    }
                    if (!temp.renameTo(file)) {
                        throw new IOException("cannot rename " + temp);
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            temp.delete();
            error = new Error(false, true);
        }
        request.status = error == null ? Status.COMPLETED : Status.FAILED;
        DownloadRequestQueue.getInstance().currentRequestMap.remove(request.downloadId);
        Error failure = error;
        // Only completion or error is posted here; onStartOrResumeListener, onProgressListener and
        // onPauseListener are never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure == null) {
                request.onDownloadListener.onDownloadComplete();
            } else {
                request.onDownloadListener.onError(failure);
            }
        });
    }
}

// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.downloader.internal.ComponentHolder;

// Opens a GET of the url with the holder's timeouts and user agent.
public class DefaultHttpClient {
    public HttpURLConnection connect(String url, ComponentHolder holder) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(holder.readTimeout);
        connection.setConnectTimeout(holder.connectTimeout);
        // No Range header is sent, so every download starts from byte zero, unlike PRDownloader,
        // which asks to resume from the bytes already saved.
        connection.setRequestProperty("User-Agent", holder.userAgent);
        return connection;
    }
}

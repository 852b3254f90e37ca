// Stand-in for Volley's StringRequest (only the members this app calls).
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

// A GET, or a form POST of getParams(); the body goes to the listener as a String, any failure
// to the error listener, both on the main thread.
public class StringRequest extends Request<String> {
    private final int method;
    private final String url;
    private final Response.Listener<String> listener;
    private final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** The POST parameters. */
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            String body = send();
            main.post(() -> listener.onResponse(body));
        } catch (Exception e) {
            // Every failure arrives as a plain VolleyError around the exception, where Volley
            // gives subtypes such as TimeoutError or ServerError.
            main.post(() -> errorListener.onErrorResponse(new VolleyError(e)));
        }
    }

    // Volley's default retry policy: 2500 ms, one retry with the timeout doubled.
    private String send() throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                return send(2500 * (attempt + 1));
            } catch (SocketTimeoutException e) {
                if (attempt == 1) {
                    throw e;
                }
            }
        }
    }

    private String send(int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        // Any other method goes out as GET, where Volley would send PUT, DELETE and the rest as
        // named.
        connection.setRequestMethod(method == Method.POST ? "POST" : "GET");
        Map<String, String> params = method == Method.POST ? getParams() : null;
        if (params != null && !params.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
        }
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(bytes);
            }
            return bytes.toString(charset(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    // The charset named in Content-Type, else ISO-8859-1 as Volley assumes.
    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return "ISO-8859-1";
    }
}

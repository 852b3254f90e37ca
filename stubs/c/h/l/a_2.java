// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.l;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// HTTP client: opens a GET of the url with the holder's timeouts and user agent.
public class a_2 {
    public HttpURLConnection a(String url, c.h.m.a_2 holder) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(holder.a);
        connection.setConnectTimeout(holder.b);
        connection.setRequestProperty("User-Agent", holder.c);
        return connection;
    }
}

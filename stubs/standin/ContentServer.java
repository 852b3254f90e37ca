// Stand-in for the app's content server (AppConfig.picSlideUrl's host): a small HTTP server over the data
// folder stubs/standin/data/ (<category>/<theme>/{config.json, music.mp3, <theme>.jpg, <theme>.mp4} and
// apps/{apps.json, icons}). It answers the category list, a category's themes, the featured apps and plain GETs
// of thumbs, videos, icons and zips (built from the theme folder). Meant to be the JVM's HTTP proxy
// (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so it takes absolute URIs as well as plain paths;
// any host other than the app's gets 404.
package standin;

import app.ui.AppConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ContentServer {
    /** Path of the featured-apps list, beside picSlideUrl (PlayStoreActivity posts here). */
    public static final String APPS_FILE = "apps.php";

    public static File dataDir = new File(System.getProperty("standin.data", "stubs/standin/data"));
    /** Set while the device is offline: every connection is dropped without an answer. */
    public static volatile boolean offline;
    private static HttpServer server;

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ContentServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length > 1) dataDir = new File(args[1]);
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("content server on 127.0.0.1:" + server.getAddress().getPort() + " serving " + dataDir.getAbsolutePath());
    }

    static String host() {
        return URI.create(AppConfig.picSlideUrl).getHost();
    }

    static String path(String url) {
        return URI.create(url).getPath();
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
                if (host.indexOf(':') >= 0) host = host.substring(0, host.indexOf(':'));
            }
            String p = uri.getPath();
            String method = ex.getRequestMethod();
            if (!host.equalsIgnoreCase(host())) {
                send(ex, 404, "text/plain", ("no such host " + host).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && p.equals(path(AppConfig.picSlideUrl))) {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String category = form.get("category");
                if (category != null && !category.trim().isEmpty()) json(ex, themes(category.trim()));
                else if (form.containsKey("showcat")) json(ex, categories());
                else send(ex, 400, "text/plain", "neither showcat nor category".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && p.equals(path(URI.create(AppConfig.picSlideUrl).resolve(APPS_FILE).toString()))) {
                json(ex, apps());
            } else if (method.equals("GET")) {
                get(ex, p);
            } else {
                send(ex, 404, "text/plain", ("not found " + p).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Category folders in name order; "apps" holds the featured apps, not a category. */
    static List<File> categoryDirs() {
        List<File> list = new ArrayList<>();
        File[] files = dataDir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) if (f.isDirectory() && !f.getName().equals("apps")) list.add(f);
        }
        return list;
    }

    static List<File> themeDirs(File category) {
        List<File> list = new ArrayList<>();
        File[] files = category.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) if (new File(f, "config.json").isFile()) list.add(f);
        }
        return list;
    }

    static File themeDir(String theme) {
        for (File c : categoryDirs()) for (File t : themeDirs(c)) if (t.getName().equals(theme)) return t;
        return null;
    }

    static JSONObject categories() throws Exception {
        JSONArray arr = new JSONArray();
        for (File c : categoryDirs()) arr.put(new JSONObject().put("cat_name", c.getName()));
        return new JSONObject().put("category", arr);
    }

    static JSONObject themes(String category) throws Exception {
        JSONArray arr = new JSONArray();
        for (File c : categoryDirs()) {
            if (!c.getName().trim().equalsIgnoreCase(category)) continue;
            for (File t : themeDirs(c)) {
                JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(t, "config.json").toPath()), StandardCharsets.UTF_8));
                JSONArray assets = config.getJSONArray("assets");
                int pics = 0;
                for (int i = 0; i < assets.length(); i++) if (assets.getJSONObject(i).getString("id").startsWith("image_")) pics++;
                String n = t.getName();
                arr.put(new JSONObject().put("theme", n).put("thumb", n + ".jpg").put("video", n + ".mp4").put("zip", n + ".zip")
                        .put("height", String.valueOf(config.getInt("h"))).put("width", String.valueOf(config.getInt("w")))
                        .put("no_of_pics", String.valueOf(pics)));
            }
        }
        return new JSONObject().put("data", arr);
    }

    /** apps/apps.json with each native_icon (a file in apps/) turned into a URL on the app's host. */
    static JSONObject apps() throws Exception {
        File dir = new File(dataDir, "apps");
        JSONObject list = new JSONObject(new String(Files.readAllBytes(new File(dir, "apps.json").toPath()), StandardCharsets.UTF_8));
        JSONArray data = list.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            app.put("native_icon", URI.create(AppConfig.picSlideUrl).resolve("icons/" + app.getString("native_icon")).toString());
        }
        return list;
    }

    private static void get(HttpExchange ex, String p) throws IOException {
        String icons = path(URI.create(AppConfig.picSlideUrl).resolve("icons/").toString());
        String name = p.substring(p.lastIndexOf('/') + 1);
        String dir = p.substring(0, p.lastIndexOf('/') + 1);
        File theme = themeDir(name.replace(".zip", "").replaceAll("\\.(jpg|mp4)$", ""));
        if (dir.equals(path(AppConfig.zipsUrl)) && name.endsWith(".zip") && theme != null) {
            send(ex, 200, "application/zip", zip(theme));
        } else if (dir.equals(path(AppConfig.thumbsUrl)) && theme != null && new File(theme, name).isFile()) {
            send(ex, 200, "image/jpeg", Files.readAllBytes(new File(theme, name).toPath()));
        } else if (dir.equals(path(AppConfig.videosUrl)) && theme != null && new File(theme, name).isFile()) {
            send(ex, 200, "video/mp4", Files.readAllBytes(new File(theme, name).toPath()));
        } else if (dir.equals(icons) && !name.isEmpty() && new File(dataDir, "apps/" + name).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, "apps/" + name).toPath()));
        } else {
            send(ex, 404, "text/plain", ("not found " + p).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** <theme>.zip: the folder entry <theme>/, then <theme>/config.json and <theme>/music.mp3. */
    static byte[] zip(File theme) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(theme.getName() + "/"));
            zip.closeEntry();
            for (String f : new String[]{"config.json", "music.mp3"}) {
                zip.putNextEntry(new ZipEntry(theme.getName() + "/" + f));
                zip.write(Files.readAllBytes(new File(theme, f).toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void json(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}

// Stand-in for the device's media store (the "media" content provider): MediaStore.Images, MediaStore.Audio,
// MediaStore.Video and MediaStore.Files rows made from the real files under external storage (the start and the
// tests copy stubs/standin/device/ there). Each query scans the folder into a new in-memory SQLite database and
// runs the caller's projection, selection (with its ? arguments), and sort order on it; delete on any of the
// tables deletes the matching files. Image sizes come from BitmapFactory, audio durations and tags from ffprobe.
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    /** The folder scanned; null means Environment.getExternalStorageDirectory(). */
    public static File root;

    private static final String COMMON = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, mime_type TEXT,"
            + " _size INTEGER, date_added INTEGER, date_modified INTEGER, bucket_id INTEGER, bucket_display_name TEXT";
    private static final Map<String, Long> ids = new HashMap<>();
    private static final Map<String, JSONObject> probes = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A new in-memory database holding the four tables, filled from the files. */
    private static SQLiteDatabase open() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + COMMON + ", width INTEGER, height INTEGER, datetaken INTEGER)");
        db.execSQL("CREATE TABLE audio (" + COMMON + ", artist TEXT, album TEXT, year INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE video (" + COMMON + ", datetaken INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE files (" + COMMON + ")");
        scan(db);
        return db;
    }

    /** content://media/<volume>/{images|audio|video}/media[/id] or content://media/<volume>/file[/id]. */
    private static String table(Uri uri) {
        List<String> seg = uri.getPathSegments();
        String kind = seg.size() > 1 ? seg.get(1) : "";
        switch (kind) {
            case "images": return "images";
            case "audio": return "audio";
            case "video": return "video";
            case "file": return "files";
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String idOf(Uri uri) {
        List<String> seg = uri.getPathSegments();
        String last = seg.get(seg.size() - 1);
        return last.matches("\\d+") ? last : null;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        String id = idOf(uri);
        if (id != null) {
            selection = selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{id});
        }
        try (SQLiteDatabase db = open(); Cursor c = db.query(table, projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor out = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = c.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : type == Cursor.FIELD_TYPE_NULL ? null : c.getString(i);
                }
                out.addRow(row);
            }
            return out;
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor c = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) if (new File(c.getString(0)).delete()) count++;
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting adds no row and returns null here, while the real media store creates a row
        // and returns the content Uri of that new row.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updating changes nothing and reports 0 rows, unlike the real media store, which writes
        // the given values into the matching rows.
        return 0;
    }

    /** Fills the four tables from the files under the root. */
    private static void scan(SQLiteDatabase db) {
        File base = root != null ? root : Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>();
        collect(base, files);
        db.beginTransaction();
        try {
            for (File f : files) {
                String mime = mime(f.getName());
                if (mime == null) continue;
                String path = f.getAbsolutePath();
                File parent = f.getParentFile();
                ContentValues v = new ContentValues();
                Long id = ids.get(path);
                if (id == null) ids.put(path, id = (long) ids.size() + 1);
                v.put("_id", id);
                v.put("_data", path);
                v.put("_display_name", f.getName());
                v.put("title", f.getName().replaceFirst("\\.[^.]*$", ""));
                v.put("mime_type", mime);
                v.put("_size", f.length());
                // date_added takes the file's modification time here, while the real media store
                // records when the file was first added to its index.
                v.put("date_added", f.lastModified() / 1000);
                v.put("date_modified", f.lastModified() / 1000);
                v.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
                v.put("bucket_display_name", parent.getName());
                ContentValues file = new ContentValues(v);
                if (mime.startsWith("image/")) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, o);
                    v.put("width", o.outWidth);
                    v.put("height", o.outHeight);
                    v.put("datetaken", f.lastModified());
                    db.insert("images", null, v);
                } else if (mime.startsWith("audio/")) {
                    JSONObject tags = probe(f).optJSONObject("tags");
                    if (tags == null) tags = new JSONObject();
                    v.put("title", tags.optString("title", v.getAsString("title")));
                    v.put("artist", tags.optString("artist", "<unknown>"));
                    v.put("album", tags.optString("album", parent.getName()));
                    String year = tags.optString("date", "");
                    if (year.matches("\\d{4}.*")) v.put("year", Integer.parseInt(year.substring(0, 4)));
                    v.put("duration", durationMs(f));
                    db.insert("audio", null, v);
                } else {
                    v.put("datetaken", f.lastModified());
                    v.put("duration", durationMs(f));
                    db.insert("video", null, v);
                }
                db.insert("files", null, file);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Media files under dir, skipping hidden folders, folders with .nomedia and Android/ (app-private). */
    private static void collect(File dir, List<File> out) {
        if (new File(dir, ".nomedia").exists()) return;
        File[] list = dir.listFiles();
        if (list == null) return;
        Arrays.sort(list);
        for (File f : list) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                if (!f.getName().equals("Android")) collect(f, out);
            } else {
                out.add(f);
            }
        }
    }

    static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "webp": return "image/webp";
            case "gif": return "image/gif";
            case "mp3": return "audio/mpeg";
            case "m4a": return "audio/mp4";
            case "wav": return "audio/x-wav";
            case "ogg": return "audio/ogg";
            case "aac": return "audio/aac";
            case "mp4": return "video/mp4";
            case "3gp": return "video/3gpp";
            case "webm": return "video/webm";
            default: return null;
        }
    }

    /** Duration of a media file in ms from ffprobe, or -1 when ffprobe can't read it. */
    public static int durationMs(File f) {
        String d = probe(f).optString("duration", "");
        return d.isEmpty() ? -1 : (int) Math.round(Double.parseDouble(d) * 1000);
    }

    /** ffprobe's "format" object for the file (duration, tags), cached by path, size and time; {} on failure. */
    static synchronized JSONObject probe(File f) {
        String key = f.getAbsolutePath() + "|" + f.length() + "|" + f.lastModified();
        JSONObject format = probes.get(key);
        if (format != null) return format;
        format = new JSONObject();
        if (f.isFile()) {
            try {
                Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:format_tags",
                        "-of", "json", f.getAbsolutePath()).redirectErrorStream(false).start();
                byte[] outBytes = p.getInputStream().readAllBytes();
                if (p.waitFor(20, TimeUnit.SECONDS) && p.exitValue() == 0) {
                    JSONObject o = new JSONObject(new String(outBytes, StandardCharsets.UTF_8)).optJSONObject("format");
                    if (o != null && !o.optString("duration", "").equals("N/A")) format = o;
                }
            } catch (IOException | InterruptedException | org.json.JSONException e) {
                e.printStackTrace();
            }
        }
        probes.put(key, format);
        return format;
    }
}

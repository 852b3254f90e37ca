// The device and network under Robolectric, shared by the start and the tests: copies the device files
// (stubs/standin/device/) to external storage and registers the media store stand-in over them, gives
// MediaPlayer the real durations of files (ffprobe) and MediaMetadataRetriever the first frame of scanned
// videos, grants or denies the storage permissions, turns the network on or off (ConnectivityManager and the
// content server stand-in), and runs the clock.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Only static members; the state it keeps is the scanned set plus the fields it writes in
 * ContentServer and MediaStoreProvider, so install must run before anything reads the copied
 * files.
 */
public final class Device {
    /**
     * Integer.getInteger reads a JVM system property and falls back to 18080 when it is missing or
     * not a number.
     */
    public static final int PORT = Integer.getInteger("http.proxyPort", 18080);
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * A relative default, resolved against the working directory the JVM runs in.
     */
    public static File deviceDir = new File(System.getProperty("standin.device", "stubs/standin/device"));
    /** The files passed to MediaScannerConnection.scanFile that have been looked at by frames(). */
    static final Set<String> scanned = new HashSet<>();

    private Device() {
    }

    /** Starts the content server stand-in on PORT (the proxy port the build sets); a second call does nothing. */
    public static void startServer() throws IOException {
        ContentServer.start(PORT);
        // Reset on every call, so a server that was already running comes back online too.
        ContentServer.offline = false;
    }

    /** A fresh device: media files on mounted external storage, the media store, MediaPlayer durations, network on, storage permissions not granted. */
    public static void install(Application app) throws IOException {
        // Mounted, so Environment.getExternalStorageState reports storage as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStoragePublicDirectory(external.toPath()); // Download/ etc. under it, as on a device
        copyFiles(external);
        // Cleared so that after a fresh install every scanned video gets its frame again.
        scanned.clear();
        // The provider reads the same directory the files were just copied into.
        MediaStoreProvider.root = external;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Casting to Object selects String.valueOf(Object), so a null data source becomes the
            // text "null" instead of a NullPointerException.
            String path = String.valueOf((Object) ReflectionHelpers.getField(source, "dataSource"));
            if (path.startsWith("file://")) path = Uri.parse(path).getPath();
            int ms = MediaStoreProvider.durationMs(new File(path));
            // A negative duration means no usable media, so this is reported as a failed
            // setDataSource; sneaky lets the checked IOException leave a lambda that can't declare
            // it.
            if (ms < 0) throw Device.<RuntimeException>sneaky(new IOException("setDataSource failed: " + path));
            return new ShadowMediaPlayer.MediaInfo(ms, 0);
        });
        // The device starts with the network on and storage not granted, as on a first install.
        network(app, true);
        permissions(app, false);
    }

    /** Copies the device folder under target, newest first in name order (a minute apart), so sorting by date is stable. */
    static void copyFiles(File target) throws IOException {
        List<File> files = new ArrayList<>();
        try (var walk = Files.walk(deviceDir.toPath())) {
            // Sorted paths, so list index follows name order, including across subfolders.
            walk.filter(Files::isRegularFile).sorted().forEach(p -> files.add(p.toFile()));
        }
        // Rounded down to a whole second. File 0 gets now, file 1 gets one minute earlier, and so
        // on, so a newest-first sort gives name order.
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (int i = 0; i < files.size(); i++) {
            // relativize keeps the subfolder layout of deviceDir under target.
            File out = new File(target, deviceDir.toPath().relativize(files.get(i).toPath()).toString());
            out.getParentFile().mkdirs();
            Files.copy(files.get(i).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            out.setLastModified(now - i * 60_000L);
        }
    }

    /**
     * Grants or denies both storage permissions, for Context.checkSelfPermission and PackageManager.checkPermission
     * alike. Robolectric's PackageManager counts every permission the app requests as granted to the app itself, so
     * denied ones are taken out of the package's requested list and put back, granted, on grant.
     */
    public static void permissions(Application app, boolean granted) {
        // Sets the answer that Context.checkSelfPermission gives.
        if (granted) shadowOf(app).grantPermissions(STORAGE);
        else shadowOf(app).denyPermissions(STORAGE);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        List<String> names = new ArrayList<>();
        List<Integer> flags = new ArrayList<>();
        // Guards a package with no requested permissions, where the array is null.
        for (int i = 0; info.requestedPermissions != null && i < info.requestedPermissions.length; i++) {
            // Storage entries are always dropped here and added back below only on grant.
            if (Arrays.asList(STORAGE).contains(info.requestedPermissions[i])) continue;
            names.add(info.requestedPermissions[i]);
            // Missing flags count as 0, meaning requested but not granted.
            flags.add(info.requestedPermissionsFlags == null ? 0 : info.requestedPermissionsFlags[i]);
        }
        if (granted) {
            for (String p : STORAGE) {
                names.add(p);
                flags.add(PackageInfo.REQUESTED_PERMISSION_GRANTED);
            }
        }
        info.requestedPermissions = names.toArray(new String[0]);
        info.requestedPermissionsFlags = flags.stream().mapToInt(Integer::intValue).toArray();
    }

    /** Wi-Fi connected, or no network at all (the content server then drops connections); tells receivers. */
    public static void network(Application app, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Connected Wi-Fi when on; with null active network info, the app sees no network.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        shadowOf(cm).setDefaultNetworkActive(on);
        // The content server follows the same switch as the reported network.
        ContentServer.offline = !on;
        // Broadcast so receivers registered for connectivity changes react right away.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Runs the clock for ms in 50 ms steps, idling the main looper and giving real background threads 20 ms each step. */
    public static void idle(long ms) {
        // Runs first, so videos scanned before this call have their frame ready for code run by
        // the idle below.
        frames();
        // Runs whatever is already due before the clock moves, which is all idle(0) does.
        shadowOf(Looper.getMainLooper()).idle();
        // Example: ms = 120 advances 50, 50, then 20; ms = 0 skips the loop.
        for (long left = ms; left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
            try {
                // A real pause, so real background threads can progress while the main looper's
                // clock is held.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the rest of the time is skipped.
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Gives MediaMetadataRetriever the first frame (read by ffmpeg) of each video newly passed to MediaScannerConnection.scanFile. */
    static void frames() {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            // add returns false for a path already seen, and non-.mp4 paths are recorded on first
            // sight too, so each path is handled once.
            if (!scanned.add(path) || !path.endsWith(".mp4")) continue;
            try {
                File png = File.createTempFile("frame", ".png");
                // Needs an ffmpeg executable on the PATH; inheritIO sends its error output to this
                // process's console.
                Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", path, "-frames:v", "1", png.getPath()).inheritIO().start();
                // A non-zero exit leaves no frame for this path, and it is not retried, because it
                // is already in scanned.
                Bitmap frame = p.waitFor() == 0 ? BitmapFactory.decodeFile(png.getPath()) : null;
                png.delete();
                if (frame != null) ShadowMediaMetadataRetriever.addFrame(path, 1, frame); // 1: the time getFrameAtTime() asks for
            } catch (IOException | InterruptedException e) {
                throw Device.<RuntimeException>sneaky(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable t) throws T {
        // The unchecked cast is erased, so it never checks anything; callers pick T =
        // RuntimeException and need no throws clause, yet the original checked exception is what
        // gets thrown.
        throw (T) t;
    }
}

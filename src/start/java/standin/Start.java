// The start: boots the app under Robolectric from its launcher activity, with the content server and device
// stand-ins, and drives it from a script of user actions (-Dscript=<file>, or stdin when absent or "-"), one a line:
//   tap <id> | tapitem <list-id> <n> | type <id> <text> | back | grant | deny | network on|off | wait <ms> | screen | shot <png>
// Ids are resource entry names ("start", or "android:button1"); n counts the list's children from 0; lines starting
// with # are comments. It follows started and finished activities as the system would and after each step prints
// the foreground activity or dialog, its visible texts and clickable views by id, and new toasts.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs as a JUnit test so Robolectric builds the app. The config fixes SDK 35 and a 360x640 dp
 * xhdpi screen (720x1280 pixels at 2x) and installs AffinityShadow for every Activity, and native
 * graphics let draw() produce real pixels for shot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Notes finishAffinity(), which closes every activity of the task. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Set by whichever activity calls finishAffinity; follow reads it, clears it and finishes
         * every entry.
         */
        static boolean called;

        @Override
        @Implementation
        protected void finishAffinity() {
            // The normal behaviour runs first, so the calling activity is already finishing when
            // follow sees the flag.
            super.finishAffinity();
            called = true;
        }
    }

    /**
     * One activity on the back stack that the start keeps for itself, with the lifecycle state it
     * was last driven to.
     */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        /**
         * -1 when started without a result; follow delivers a result only when this is 0 or more.
         */
        int requestCode;
        /**
         * The entry that was on top when this one was pushed; a result goes back only if that
         * entry is again on top when this one finishes.
         */
        Entry caller;
        /**
         * RESUMED by default because the controller's setup() leaves the activity resumed.
         */
        int state = RESUMED;
    }

    /**
     * Ordered so that state > STOPPED means started and visible.
     */
    static final int STOPPED = 0, PAUSED = 1, RESUMED = 2;
    /**
     * The number of words each command needs after its name; step rejects a line with fewer.
     * Example: tapitem needs 3 words in all. type needs only the id, because its text may be
     * empty.
     */
    static final Map<String, Integer> ARGS = Map.of("tap", 1, "tapitem", 2, "type", 1, "back", 0, "grant", 0, "deny", 0,
            "network", 1, "wait", 1, "screen", 0, "shot", 1);

    /** A script line that can't be done (unknown command, missing argument, no such view): reported, and the script goes on. */
    static class ScriptError extends RuntimeException {
        ScriptError(String message) {
            super(message);
        }
    }

    /**
     * Index 0 is the task root and the last entry is the foreground activity.
     */
    final List<Entry> stack = new ArrayList<>();
    Application app;
    /**
     * Index of the first toast not yet printed.
     */
    int toastsSeen;
    /**
     * The last permission request already answered, compared by identity, so each request is
     * answered once.
     */
    Object permissionRequestSeen;
    /** The first exception a background thread did not catch: on a device it kills the app. */
    volatile Throwable crash;

    @Test
    public void run() throws Throwable {
        // -Dlog=true sends the app's log output to the console.
        if (Boolean.getBoolean("log")) ShadowLog.stream = System.out;
        boot();
        String file = System.getProperty("script", "-");
        try (BufferedReader in = new BufferedReader(file.equals("-") ? new InputStreamReader(System.in) : new FileReader(file))) {
            // Ends when the script runs out or the app has closed and the stack is empty.
            for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                try {
                    exec(line);
                } catch (ScriptError e) {
                    // A line that can't be done is reported and the screen reprinted, and the
                    // script goes on.
                    System.out.println("  ?? " + e.getMessage());
                    screen();
                } catch (Throwable t) {
                    System.out.println("CRASH:");
                    t.printStackTrace(System.out);
                    // Any other failure is rethrown, failing the run, after the stack trace is
                    // printed.
                    throw t;
                }
            }
        } finally {
            // In finally, so the server stops even after a crash.
            ContentServer.stop();
        }
    }

    /** Starts the stand-ins and launches the app from its launcher activity (tests call this too). */
    public void boot() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Keeps only the first uncaught exception from any thread; exec throws it on the main
        // thread after the next step.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) crash = e;
        });
        Device.startServer();
        Device.install(app);
        if (System.getProperty("network", "on").equals("off")) Device.network(app, false); // -Dnetwork=off: the app starts offline
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("> start");
        // -1 marks the launch as started without a result.
        push(launch, -1);
        follow();
        // Online, the splash moves on when its config request has failed on the network thread: wait for that (10 s at most).
        for (long end = System.currentTimeMillis() + 10_000; activity() instanceof Splash && !ContentServer.offline && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Device.idle(0);
            follow();
        }
        screen();
    }

    /** Does one script line, then prints the screen; a background crash is thrown here. */
    public void exec(String line) throws Throwable {
        System.out.println("> " + line);
        // Split into at most 3 words, so type keeps spaces in its text: "type name Hello world"
        // gives the text "Hello world".
        step(line.split("\\s+", 3));
        // Runs due work without moving the clock, then lets follow apply any starts and finishes
        // that work caused.
        Device.idle(0);
        follow();
        // Checked after follow, so a crash on a background thread surfaces at the step during
        // which it happened.
        if (crash != null) throw crash;
        screen();
    }

    /** The foreground activity. */
    public Activity activity() {
        return stack.isEmpty() ? null : top().activity;
    }

    void step(String[] w) throws Exception {
        if (!ARGS.containsKey(w[0]) || w.length <= ARGS.get(w[0])) throw new ScriptError("unknown command or missing argument: " + String.join(" ", w));
        // Read before the switch, so grant and back act on the activity that was on top before the
        // step.
        Entry top = top();
        switch (w[0]) {
            case "tap":
                click(find(w[1]));
                break;
            case "tapitem":
                View list = find(w[1]);
                if (list instanceof HorizontalScrollView) list = ((ViewGroup) list).getChildAt(0); // e.g. a tab row: items are its content's children
                int n = number(w[2]);
                if (!(list instanceof ViewGroup) || n >= ((ViewGroup) list).getChildCount()) throw new ScriptError(w[1] + " has no item " + n + " shown");
                if (list instanceof AdapterView) {
                    AdapterView<?> av = (AdapterView<?>) list;
                    // Goes through performItemClick so the list's item click listener gets the
                    // position and id, which a plain click on the child view would not trigger.
                    av.performItemClick(av.getChildAt(n - av.getFirstVisiblePosition()), n, av.getItemIdAtPosition(n));
                } else {
                    click(((ViewGroup) list).getChildAt(n));
                }
                break;
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                Dialog d = dialog();
                // A showing dialog gets the back press first, as on a device.
                if (d != null) d.onBackPressed();
                else top.activity.onBackPressed();
                break;
            case "grant":
            case "deny":
                boolean granted = w[0].equals("grant");
                Device.permissions(app, granted);
                // Paused and resumed around the answer, as when the system permission dialog
                // covers the activity.
                if (top.state == RESUMED) top.controller.pause();
                ShadowActivity.PermissionsRequest r = shadowOf(top.activity).getLastRequestedPermission();
                // With no new request, grant and deny only change the permission state and pause
                // and resume the activity.
                if (r != null && r != permissionRequestSeen) {
                    permissionRequestSeen = r;
                    int[] results = new int[r.requestedPermissions.length];
                    // Results come from the state just set, so grant answers granted for every
                    // storage permission in the request.
                    for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(r.requestedPermissions[i]);
                    top.activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
                }
                top.controller.resume();
                top.state = RESUMED;
                break;
            case "network":
                if (!w[1].matches("on|off")) throw new ScriptError("network on or network off");
                Device.network(app, w[1].equals("on"));
                break;
            case "wait":
                // Waits in 50 ms slices, following after each, so activities started during the
                // wait come up on time; it stops early if the app closes or crashes.
                for (long left = number(w[1]); left > 0 && !stack.isEmpty() && crash == null; left -= 50) {
                    Device.idle(Math.min(50, left));
                    follow();
                }
                break;
            case "screen":
                break;
            case "shot":
                // The activity's window is drawn first; front is the dialog's window when one is
                // showing, otherwise the same view.
                View screen = top().activity.getWindow().getDecorView(), front = root();
                // Math.max avoids a zero width or height, which Bitmap.createBitmap rejects.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                screen.draw(canvas);
                if (front != screen) { // a dialog: dim the screen and draw the dialog in its middle
                    canvas.drawARGB(128, 0, 0, 0);
                    // Centres the dialog's window over the dimmed screen, with offsets of half the
                    // size difference.
                    canvas.translate((screen.getWidth() - front.getWidth()) / 2f, (screen.getHeight() - front.getHeight()) / 2f);
                    front.draw(canvas);
                }
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  (wrote " + w[1] + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                break;
        }
    }

    static int number(String s) {
        // Up to 9 digits only, so parseInt can't overflow (999,999,999 < 2^31-1) and negative
        // numbers are rejected.
        if (!s.matches("\\d{1,9}")) throw new ScriptError("not a number: " + s);
        return Integer.parseInt(s);
    }

    /** Clicks the view, or, when it has no click listener itself, its first descendant that has one. */
    static void click(View v) {
        // Only direct children are checked, and the first shown one whose subtree has a listener
        // is clicked through the same rule, so the tap goes down one branch at a time.
        if (!v.hasOnClickListeners() && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.isShown() && hasListener(c)) {
                    click(c);
                    return;
                }
            }
        }
        // Reached when no child qualifies too, so the view gets performClick even without a
        // listener.
        v.performClick();
    }

    /** The view or one of its descendants has a click listener. */
    static boolean hasListener(View v) {
        if (v.hasOnClickListeners()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasListener(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    Entry top() {
        return stack.get(stack.size() - 1);
    }

    /** The showing dialog in front of the top activity, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dialogs owned by activities other than the top one;
        // ownerless dialogs count as in front.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top().activity)) return d;
        }
        return null;
    }

    View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : top().activity.getWindow().getDecorView();
    }

    /** The first shown view with that id name in the foreground window. */
    public View find(String name) {
        // substring(8) strips "android:"; getIdentifier returns 0 for an unknown name, which is
        // reported below.
        int id = name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new ScriptError("no id named " + name);
        List<View> found = new ArrayList<>();
        collect(root(), id, found);
        // The first shown match in depth-first order wins; hidden matches change only the error
        // message.
        for (View v : found) if (v.isShown()) return v;
        throw new ScriptError("no view " + name + (found.isEmpty() ? " on this screen" : " shown"));
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Builds and shows the activity the intent names, over the current top, as the system would. */
    void push(Intent intent, int requestCode) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            // An implicit intent is resolved, but it is pushed only if it resolves to an activity
            // of this app.
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri != null && ri.activityInfo.packageName.equals(app.getPackageName())) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            // Intents leaving the app are only reported; the permission request intent is left out
            // because grant and deny answer it.
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) System.out.println("  (opens outside the app: " + intent + ")");
            return;
        }
        // Entries are only marked finishing here; follow removes them and drives their lifecycle.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (Entry e : stack) e.activity.finish();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            // CLEAR_TOP finishes every entry above the last one of the target class, then every
            // entry of that class too, so a fresh instance is created.
            for (int i = stack.size() - 1; i >= 0 && !stack.get(i).activity.getClass().getName().equals(cn.getClassName()); i--) stack.get(i).activity.finish();
            for (Entry e : stack) if (e.activity.getClass().getName().equals(cn.getClassName())) e.activity.finish();
        }
        Entry below = stack.isEmpty() ? null : top();
        // The old top pauses before the new activity is created, then stops after it is shown, in
        // the system's order.
        if (below != null && below.state == RESUMED) below.controller.pause();
        Entry e = new Entry();
        e.controller = Robolectric.buildActivity(Class.forName(cn.getClassName()).asSubclass(Activity.class), intent).setup();
        e.activity = e.controller.get();
        e.requestCode = requestCode;
        e.caller = below;
        stack.add(e);
        if (below != null && below.state > STOPPED) {
            // State is saved only for an activity that stays on the stack.
            if (!below.activity.isFinishing()) below.controller.saveInstanceState(new Bundle());
            below.controller.stop();
            below.state = STOPPED;
        }
        taskRoots();
    }

    /** Starts what was started and removes what finished, until nothing changes. */
    void follow() throws Exception {
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            // Taking a start from the for-result queue also takes it from the plain
            // started-activity queue, keeping the two in step.
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity();
                push(next.intent, next.requestCode);
                changed = true;
            }
            if (AffinityShadow.called) {
                AffinityShadow.called = false;
                for (Entry e : stack) e.activity.finish();
            }
            // Walks from the top down, so removing entry i leaves the indices still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (!e.activity.isFinishing()) continue;
                changed = true;
                stack.remove(i);
                if (e.state == RESUMED) e.controller.pause();
                // True when the removed entry was the top. The entry below then becomes
                // foreground: it is restarted if stopped, given the result if it was the caller,
                // and resumed.
                if (i == stack.size() && !stack.isEmpty()) {
                    Entry t = top();
                    if (t.state == STOPPED) t.controller.restart();
                    if (e.requestCode >= 0 && e.caller == t) {
                        shadowOf(t.activity).callOnActivityResult(e.requestCode, shadowOf(e.activity).getResultCode(), shadowOf(e.activity).getResultIntent());
                    }
                    t.controller.resume();
                    t.state = RESUMED;
                }
                // Already stopped entries go straight to destroy.
                if (e.state > STOPPED) e.controller.stop();
                e.controller.destroy();
            }
            taskRoots();
        }
    }

    void taskRoots() {
        // Only index 0 reports isTaskRoot, matching a single task.
        for (int i = 0; i < stack.size(); i++) shadowOf(stack.get(i).activity).setIsTaskRoot(i == 0);
    }

    void screen() {
        if (stack.isEmpty()) {
            System.out.println("[app closed]");
            return;
        }
        Dialog d = dialog();
        System.out.println("[" + (d != null ? "dialog over " : "") + top().activity.getClass().getSimpleName() + "]");
        print(root());
        ShadowActivity.PermissionsRequest r = shadowOf(top().activity).getLastRequestedPermission();
        // The note is repeated on every screen until grant or deny answers the request.
        if (r != null && r != permissionRequestSeen) System.out.println("  (asks for permissions " + String.join(", ", r.requestedPermissions) + ": grant or deny)");
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the last print are listed, because toastsSeen moves past them.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The text is read from the toast's shadow by reflection.
            System.out.println("  toast: \"" + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text") + "\"");
        }
    }

    void print(View v) {
        // A hidden view's whole subtree is skipped.
        if (!v.isShown()) return;
        String id = v.getId() == View.NO_ID || v.getId() == 0 ? "-" : name(v.getId());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + id + ": \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"");
        } else if (!id.equals("-") && (v instanceof AdapterView || v.getClass().getSimpleName().equals("RecyclerView"))) {
            System.out.println("  " + id + " [list, " + ((ViewGroup) v).getChildCount() + " shown]");
        } else if (!id.equals("-") && (v.isClickable() || v.hasOnClickListeners())) {
            System.out.println("  " + id + " [" + v.getClass().getSimpleName() + "]");
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }

    String name(int id) {
        try {
            String pkg = app.getResources().getResourcePackageName(id);
            return (pkg.equals("android") ? "android:" : "") + app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            // Ids with no resource name are printed as # followed by their hex value.
            return "#" + Integer.toHexString(id);
        }
    }
}

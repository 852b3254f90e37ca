/*
 * Covers the home screen, StartActivity: its privacy dialog, the storage permission layout, the
 * dialog after a lasting denial, the offline dialog and its network receiver. Most tests script it
 * through Start, which boots the app and runs lines such as tap, grant, deny and network on. The
 * last test builds the activity directly and checks the receiver registry after destroying it. The
 * content server is stopped after each test.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;
import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartActivityTest {
    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Privacy dialog, Allow kept for the next start; permission layout until granted; the three buttons open their screens. */
    @Test
    public void homeAsksOnceThenOpensItsScreens() throws Throwable {
        Start s = new Start();
        s.boot();
        StartActivity home = (StartActivity) s.activity();
        // On first boot, the dialog on screen must be the privacy dialog.
        assertSame(home.privacyDialog, s.dialog());
        s.exec("tap allow");
        // After Allow, the permission layout shows and the main layout stays hidden until storage
        // is granted.
        assertTrue(s.find("txt_permission").isShown());
        assertFalse(home.mainLayout.isShown());
        s.exec("tap txt_permission");
        s.exec("grant");
        assertTrue(home.mainLayout.isShown());
        assertFalse(home.permissionLayout.isShown());
        s.exec("tap setting");
        assertTrue(s.activity() instanceof Settings);
        s.exec("back");
        s.exec("tap start");
        assertTrue(s.activity() instanceof GetDataActivity);
        s.exec("back");
        // Back from GetDataActivity lands on a new home instance, and with Allow stored the
        // privacy dialog is not shown again.
        assertNotSame(home, s.activity());
        assertNull(s.dialog());
        s.exec("tap creation");
        assertTrue(s.activity() instanceof CreationActivity);
    }

    /** Storage refused for good: a dialog whose button opens the app's page in the system settings. */
    @Test
    public void refusedStorageOffersAppSettings() throws Throwable {
        Start s = new Start();
        s.boot();
        s.exec("tap allow");
        s.exec("tap txt_permission");
        s.exec("deny");
        assertFalse(((StartActivity) s.activity()).mainLayout.isShown());
        // A lasting denial shows a system dialog, whose positive button android:button1 is tapped.
        s.find("android:button1").performClick();
        Device.idle(0);
        Intent open = shadowOf(s.activity().getApplication()).getNextStartedActivity();
        // It must open this package's details page, addressed as package:<name>.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + s.activity().getPackageName(), open.getDataString());
    }

    /** Offline: retry toasts and keeps the dialog; online, the receiver closes it and re-sends the config request. Not now keeps the privacy dialog for the next start. */
    @Test
    public void offlineDialogWaitsForTheNetwork() throws Throwable {
        Start s = new Start();
        // The network property matters only during boot, so finally clears it whatever boot does.
        System.setProperty("network", "off");
        try {
            s.boot();
        } finally {
            System.clearProperty("network");
        }
        // 3.1 s lets the splash screen's 3 s offline delay pass.
        s.exec("wait 3100");
        StartActivity home = (StartActivity) s.activity();
        s.exec("tap notnow");
        // Not now stores nothing under allow, so the privacy dialog comes back on the next start,
        // which the last line checks.
        assertEquals("", home.preferences.getString("allow"));
        assertSame(home.internetDialog, s.dialog());
        // While offline, retry only shows a toast, and the internet dialog stays open.
        s.exec("tap img_views");
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(home.internetDialog.isShowing());
        // Turning the network on lets the receiver close the dialog and send the config request
        // again.
        s.exec("network on");
        assertFalse(home.internetDialog.isShowing());
        // Waits up to 10 s of real time for that request to finish.
        for (long end = System.currentTimeMillis() + 10_000; !home.adsViewsLayout.isShown() && System.currentTimeMillis() < end; ) Device.idle(50);
        assertEquals(View.VISIBLE, home.adsViewsLayout.getVisibility()); // set by the request's error listener
        assertTrue(Robolectric.buildActivity(StartActivity.class).setup().get().privacyDialog.isShowing());
    }

    /** An offline home that closes takes its network receiver with it. */
    @Test
    public void closedOfflineHomeStopsListeningForTheNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        Device.network(app, false);
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        // The receiver is taken before destroy, so it can be looked for among the registered
        // receivers afterwards.
        StartActivity.NetworkChangeReceiver receiver = home.get().networkReceiver;
        home.destroy();
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).contains(receiver));
    }
}

/*
 * Exercises the settings screen's privacy policy link and the more-apps screen, which is fed by
 * the content server. opened() takes the next activity the application was asked to start and
 * returns its data URI, so each click is checked by the URL it tried to open. The test waits for
 * the app list to arrive, then checks the list, the four-page pager, and Install both online and
 * with the network off.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.AppConfig;
import app.ui.AppItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.ContentServer;
import standin.Device;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    @After
    public void stop() {
        ContentServer.stop();
    }

    String opened() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    /** Privacy policy opens its URL; more apps lists the server's apps but this one, four pages, links open; offline Install toasts. */
    @Test
    public void entriesOpenPolicyAndMoreApps() throws Throwable {
        Start s = new Start();
        s.boot();
        s.exec("tap allow");
        s.exec("tap setting");
        s.find("privacy_policy").performClick();
        assertEquals(AppConfig.privacyPolicyUrl, opened());
        s.exec("tap more_apps");
        PlayStoreActivity store = (PlayStoreActivity) s.activity();
        // Polls for up to 10 s of real time, idling the device 50 ms at a time, until the server's
        // apps are listed.
        for (long end = System.currentTimeMillis() + 10_000; store.appList.getChildCount() == 0 && System.currentTimeMillis() < end; ) Device.idle(50);
        assertEquals(6, store.appList.getChildCount());
        // The app's own package must have been left out of the featured list.
        for (AppItem app : AppConfig.featuredApps) assertTrue(!app.key.equals(store.getPackageName()));
        ((ViewGroup) s.find("rv_apps")).getChildAt(1).performClick();
        assertEquals(AppConfig.featuredApps.get(1).url, opened());
        // The pager has four pages; page 3 shows the fourth featured app's title, and its Install
        // opens that app's URL.
        assertEquals(4, store.viewPager.getAdapter().getCount());
        store.viewPager.setCurrentItem(3);
        assertEquals(AppConfig.featuredApps.get(3).appName, ((TextView) s.find("txt_title")).getText().toString());
        s.find("txt_install").performClick();
        assertEquals(AppConfig.featuredApps.get(3).url, opened());
        // With the network off, Install shows a toast instead of opening anything.
        s.exec("network off");
        s.exec("tap txt_install");
        assertEquals("Check Your Internet Connection And Try Again.", ShadowToast.getTextOfLatestToast());
    }
}

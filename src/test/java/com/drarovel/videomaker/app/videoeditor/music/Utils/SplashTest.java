/*
 * Checks how the splash screen hands over to StartActivity, first online and then with the network
 * off, using Device to prepare the application, switch the network and idle the clock. Each run is
 * read through the application's record of started activities.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import app.ui.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Online: the config request fails, its error listener tries the splash ad (no fill), home opens at once; offline: home after 3 s. */
    @Test
    public void opensHomeOnlineThroughTheAdAndOfflineAfterThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.install(app);
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = null;
        // A real-time loop of up to 10 s, idling and sleeping 20 ms between looks, because the
        // online path ends on work the clock alone does not finish.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Device.idle(0);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The online path must not wait for the 3 s offline delay.
        assertTrue(SystemClock.uptimeMillis() - start < 3000);
        assertTrue(AppConfig.isAdLoaded);
        // First is stored as the string true in the var_<package> preferences.
        assertEquals("true", app.getSharedPreferences("var_" + app.getPackageName(), 0).getString("First", ""));

        Device.network(app, false);
        Robolectric.buildActivity(Splash.class).setup();
        // 2950 ms is just short of 3 s, so nothing may have started yet; another 100 ms crosses
        // it.
        Device.idle(2950);
        assertNull(shadowOf(app).getNextStartedActivity());
        Device.idle(100);
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The offline path leaves ads disabled and not loaded.
        assertTrue(!AppConfig.adsEnabled && !AppConfig.isAdLoaded);
    }
}

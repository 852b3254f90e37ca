/*
 * Checks that back on the home screen shows a loading dialog, then the exit screen once no ad
 * fills. No returns to the same home activity; Yes leaves no activity.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.ui.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ContentServer;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.AffinityShadow.class)
public class ExitActivityTest {
    @After
    public void stop() {
        ContentServer.stop();
        // Reset so later tests start without a fallback ad unit.
        AppConfig.fallbackAdUnitId = "";
    }

    /** Back on home: loading dialog, exit ad and fallback unfilled, the exit screen; No returns home, Yes closes the app. */
    @Test
    public void backAsksBeforeLeaving() throws Throwable {
        Start s = new Start();
        s.boot();
        s.exec("tap allow");
        StartActivity home = (StartActivity) s.activity();
        // Setting a fallback unit makes the back path try to load one more ad before the exit
        // screen.
        AppConfig.fallbackAdUnitId = "ca-app-pub-0000000000000000/6666666666";
        home.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        s.exec("wait 50");
        // Within 50 ms the unfilled request ends and the loading dialog closes.
        assertFalse(loading.isShowing());
        assertTrue(s.activity() instanceof ExitActivity);
        s.exec("tap btn_no");
        assertSame(home, s.activity());
        // Cleared before the second back, which again reaches the exit screen.
        AppConfig.fallbackAdUnitId = "";
        s.exec("back");
        assertTrue(s.activity() instanceof ExitActivity);
        s.exec("tap btn_yes");
        assertNull(s.activity());
    }
}

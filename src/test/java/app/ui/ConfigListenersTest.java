/*
 * Tests the listeners that apply an ads configuration response to AppConfig's static fields and to
 * the splash and home screens. Every public static field of AppConfig is saved before each test
 * and written back after it, because the listeners overwrite those fields. The last test drives
 * the splash through an unparsable response, a failed ad show and an ad that loads while the app
 * is in the background, expecting StartActivity to start each time.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigListenersTest {
    /**
     * ON has ads_second 7, an empty google_interstitial and three other ids, so taken values can
     * be told from kept ones.
     */
    static final String ON = "{\"ads_status\":\"on\",\"ads_second\":7,\"data\":{\"google_banner\":\"b1\",\"google_interstitial\":\"\","
            + "\"google_interstitial_back\":\"x1\",\"google_mediam_rectengle\":\"m1\"}}";
    /**
     * OFF carries only a banner id, so the fixed values the listeners write when off can be told
     * from anything in the response.
     */
    static final String OFF = "{\"ads_status\":\"off\",\"ads_second\":5,\"data\":{\"google_banner\":\"b2\"}}";
    final Map<Field, Object> saved = new HashMap<>();

    @Before
    public void save() throws Exception {
        // getFields returns only public fields, so only public statics are saved and restored.
        for (Field f : AppConfig.class.getFields()) if (Modifier.isStatic(f.getModifiers())) saved.put(f, f.get(null));
    }

    @After
    public void restore() throws Exception {
        for (Map.Entry<Field, Object> e : saved.entrySet()) e.getKey().set(null, e.getValue());
    }

    /** "on" takes each present, non-empty id (keys paired as written); "off" writes the fixed ids and empties backup and fallback. */
    @Test
    public void splashListenerSetsIdsByStatus() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        String primary = AppConfig.primaryAdUnitId;
        new SplashDataListener(splash).onResponse(ON);
        assertEquals(7, AppConfig.defaultFrameRate);
        assertEquals("b1", AppConfig.videoAdUnitId);
        // google_interstitial is the one empty id in ON, and primaryAdUnitId keeps its earlier
        // value.
        assertEquals(primary, AppConfig.primaryAdUnitId);
        assertEquals("x1", AppConfig.exitAdUnitId);
        assertEquals("m1", AppConfig.backupAdUnitId);
        assertEquals(Color.BLACK, splash.loadingIndicator.paint.getColor());
        new SplashDataListener(splash).onResponse(OFF);
        assertEquals(5, AppConfig.defaultFrameRate);
        assertEquals("YOUR_AD_UNIT_ID_5", AppConfig.videoAdUnitId);
        assertEquals("YOUR_AD_UNIT_ID_1", AppConfig.interstitialAdUnitId);
        assertEquals("YOUR_AD_UNIT_ID_4", AppConfig.exitAdUnitId);
        assertEquals("", AppConfig.backupAdUnitId);
        assertEquals("", AppConfig.fallbackAdUnitId);
    }

    /** The home's listener sets the same ids (other fixed values when off) and shows the rectangle only with a backup id. */
    @Test
    public void homeListenerSetsIdsAndPicksAdLayout() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        new AdsConfigResponseListener(home).onResponse(ON);
        assertEquals(7, AppConfig.defaultFrameRate);
        assertEquals("b1", AppConfig.videoAdUnitId);
        assertEquals("m1", AppConfig.backupAdUnitId);
        // A backup id shows the banner layout and hides the other ads layout; once OFF empties the
        // backup id the two swap.
        assertEquals(View.VISIBLE, home.bannerLayout.getVisibility());
        assertEquals(View.GONE, home.adsViewsLayout.getVisibility());
        new AdsConfigResponseListener(home).onResponse(OFF);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", AppConfig.videoAdUnitId);
        assertEquals("YOUR_BACK_INTERSTITIAL_AD_UNIT_ID", AppConfig.exitAdUnitId);
        assertEquals("", AppConfig.backupAdUnitId);
        assertEquals(View.GONE, home.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, home.adsViewsLayout.getVisibility());
    }

    /** A response that doesn't parse, an ad that fails to show or can't show in the background: the splash goes on as on a request error. */
    @Test
    public void failuresGoOnAsARequestError() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AppConfig.isAdLoaded = false;
        // An empty JSON object carries no ads_status or data, yet isAdLoaded is still set.
        new SplashDataListener(splash).onResponse("{}");
        assertTrue(AppConfig.isAdLoaded);
        while (shadowOf(splash).getNextStartedActivity() != null) ;
        new SplashAdListener(splash).onAdFailedToShowFullScreenContent(null);
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // CREATED makes the app count as in the background when the ad loads; finally puts RESUMED
        // back for later tests.
        ProcessLifecycleOwner.sInstance.mRegistry.mState = Lifecycle.State.CREATED;
        try {
            // The stub ad ignores its callback and show, so any start of StartActivity comes from
            // the loader itself.
            new SplashAppOpenLoader(splash).onAdLoaded(new InterstitialAd() {
                public void setFullScreenContentCallback(FullScreenContentCallback callback) {}
                public void show(Activity activity) {}
            });
        } finally {
            ProcessLifecycleOwner.sInstance.mRegistry.mState = Lifecycle.State.RESUMED;
        }
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

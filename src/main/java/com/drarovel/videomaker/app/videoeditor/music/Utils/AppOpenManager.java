/*
 * Registers for every activity's lifecycle and starts loading an app-open ad as soon as it is
 * built. The load callback stores the ad in appOpenAd, and each later activity start shows that
 * stored ad over the starting activity when the checks in onActivityStarted pass. State is shared
 * through the static isShowingAd flag, AppConfig.adsEnabled and the appOpenAd field, which the
 * AppOpenAdCallback built with this manager can reach. Only onActivityStarted has a body; the
 * other callbacks exist because the interface requires them.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import app.ui.AppConfig;
import app.ui.AppOpenAdCallback;

import c.l.b.d.f.a.sk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Keeps one app-open ad (unit AppConfig.nativeAdUnitId, "google_app_open") loaded and shows it when
 * an activity comes to the foreground, unless an app-open ad or an interstitial
 * (AppConfig.adsEnabled) is already on screen. AppOpenAdCallback fetches the next one when it is
 * dismissed.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every instance and every activity start reads the same flag for the whole
     * process.
     */
    public static boolean isShowingAd = false;
    /**
     * Null until a load succeeds; while it is null, activity starts show nothing.
     */
    public AppOpenAd appOpenAd;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registration comes before the first fetch, so starts that happen while the ad is still
        // loading are seen but return early on the null check.
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(application, AppConfig.nativeAdUnitId, new AdRequest(new AdRequest.Builder()), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (AppOpenAd) ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Any one of the three conditions skips this start, and the stored ad stays in appOpenAd
        // for the next start.
        if (appOpenAd == null || isShowingAd || AppConfig.adsEnabled) {
            return;
        }
        // Shown the same way Splash shows its app-open ad.
        sk impl = (sk) appOpenAd;
        // The callback is attached right before each show, and it is given this manager so it can
        // reach its fields and fetchAd.
        impl.b.k = new AppOpenAdCallback(this);
        try {
            impl.a.S1(new ObjectWrapper<>(activity), impl.b);
        } catch (RemoteException e) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

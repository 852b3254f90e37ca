/*
 * loadAd builds an AdView, requests its ad and attaches it, replacing the cached view of that
 * kind. The show methods only move the cached view, so each must follow a load of the same kind;
 * otherwise showAd receives null and throws. The same cached view is shared by every screen that
 * shows it.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.AppConfig;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The Application (declared in the manifest). It creates AppOpenManager and holds the banner and
 * medium-rectangle helpers. Each AdView is made once and cached, the banner in
 * AppConfig.loadCallback and the rectangle in AppConfig.showCallback; the screens load while the
 * cache is null and show the cached view otherwise.
 */
public class App extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }

    public static void loadBannerAd(Context context, RelativeLayout layout) {
        // The banner uses AppConfig.videoAdUnitId as it stands.
        AppConfig.loadCallback = loadAd(context, layout, AppConfig.videoAdUnitId, AdSize.BANNER);
    }

    public static void showBannerAd(RelativeLayout layout) {
        showAd(AppConfig.loadCallback, layout);
    }

    public static void loadMediumRectangleAd(Context context, RelativeLayout layout) {
        // The rectangle uses AppConfig.backupAdUnitId as it stands.
        AppConfig.showCallback = loadAd(context, layout, AppConfig.backupAdUnitId, AdSize.MEDIUM_RECTANGLE);
    }

    public static void showMediumRectangleAd(RelativeLayout layout) {
        showAd(AppConfig.showCallback, layout);
    }

    /**
     * Makes a new AdView for the unit, requests its ad and puts it into the layout.
     */
    public static AdView loadAd(Context context, RelativeLayout layout, String adUnitId, AdSize adSize) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
        showAd(adView, layout);
        return adView;
    }

    /**
     * Moves the AdView from the screen that showed it before into the layout.
     */
    public static void showAd(AdView adView, RelativeLayout layout) {
        // A view can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so it is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Clears whatever the layout held, so the ad becomes its only child.
        layout.removeAllViews();
        layout.addView(adView);
    }
}

/*
 * Shows the launch screen, starts the mobile ads SDK, copies screen metrics into static fields of
 * AppConfig, and then either posts a config request or, with no network, moves on to StartActivity
 * after a delay. AppConfig's ad flags are reset before the request goes out, and the request and
 * its listeners are all given this activity. loadAd is static and takes the activity, so code
 * outside the class can start the ad load for it. Pressing back does nothing.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.volley.toolbox.Volley;

import app.ui.AesDecryptor;
import app.ui.AppConfig;
import app.ui.SplashAppOpenLoader;
import app.ui.SplashDataListener;
import app.ui.SplashErrorListener;
import app.ui.SplashRequest;
import app.ui.SplashRewardedLoader;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import c.l.b.d.f.a.bu;
import c.l.b.d.f.a.cu;
import c.l.b.d.f.a.du;
import c.l.b.d.f.a.eu;
import c.l.b.d.f.a.g60;
import c.l.b.d.f.a.ig0;
import c.l.b.d.f.a.iv;
import c.l.b.d.f.a.k60;
import c.l.b.d.f.a.lr;
import c.l.b.d.f.a.qv;
import c.l.b.d.f.a.tu;

import com.airbnb.lottie.LottieAnimationView;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.wang.avi.AVLoadingIndicatorView;

public class Splash extends Activity {
    public AVLoadingIndicatorView loadingIndicator;
    public LottieAnimationView animationView;

    public AppOpenAd adLoader = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;


    /**
     * Shows the loading indicator, then picks the unit by whether interstitialAdUnitId is empty. A
     * non-empty id sets adsEnabled and isAdLoaded and loads an interstitial with a
     * SplashAppOpenLoader callback. An empty id stores a SplashRewardedLoader in loadCallback and
     * loads an app-open ad from rewardedAdUnitId instead. loadingIndicator must already be set by
     * onCreate, or the first line throws.
     */
    public static void loadAd(Splash activity){

        activity.loadingIndicator.setVisibility(View.VISIBLE);
        if(!AppConfig.interstitialAdUnitId.equals("")){
            AppConfig.adsEnabled = true;
            AppConfig.isAdLoaded = true;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            InterstitialAd.load(activity,AppConfig.interstitialAdUnitId, adRequest,new SplashAppOpenLoader(activity));

        } else {

            activity.loadCallback =new SplashRewardedLoader(activity);

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            AppOpenAd.load(activity, AppConfig.rewardedAdUnitId, adRequest, 1, activity.loadCallback);

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        getApplicationContext();

        // Mobile ads SDK initialization
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        };
        // Everything below runs under the lock of the eu singleton. Which branch runs depends on
        // two of its flags. The third branch sets d before doing any setup, so a later onCreate
        // takes the first branch and only queues its listener.
        eu mobileAds = eu.a();
        synchronized (mobileAds.b) {
            if (mobileAds.d) {
                eu.a().a.add(initListener);
            } else if (mobileAds.e) {
                mobileAds.c();
            } else {
                mobileAds.d = true;
                eu.a().a.add(initListener);
                try {
                    // The g60 singleton is created on first use and then given this activity.
                    if (g60.b == null) {
                        g60.b = new g60();
                    }
                    g60.b.a(this, null);
                    mobileAds.d(this);
                    mobileAds.c_4.L3(new du(mobileAds));
                    mobileAds.c_4.t4(new k60());
                    mobileAds.c_4.b();
                    mobileAds.c_4.D2(null, new ObjectWrapper<>(null));
                    // The request configuration is sent only when at least one of its a or b
                    // fields differs from -1.
                    if (mobileAds.f.a != -1 || mobileAds.f.b != -1) {
                        RequestConfiguration configuration = mobileAds.f;
                        try {
                            mobileAds.c_4.C4(new tu(configuration));
                        } catch (RemoteException e) {
                        }
                    }
                    qv.a(this);
                    iv<Boolean> flag = qv.i3;
                    // The listener is posted to the bu runnable only when the qv.i3 flag reads
                    // false and the value from b() does not end in "0".
                    if (!lr.d.c.a(flag).booleanValue() && !mobileAds.b().endsWith("0")) {
                        mobileAds.g = new cu(mobileAds);
                        ig0.b.post(new bu(mobileAds, initListener));
                    }
                } catch (RemoteException e) {
                }
            }
        }

        // This must be set before loadAd can run, because loadAd calls setVisibility on it.
        loadingIndicator = findViewById(R.id.avi);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stores the width in pixels, the density and the height in pixels. For example, a 1080 by
        // 2340 screen at density 2.75 gives bannerIndex 1080, startX 2.75 and startY 2340.
        AppConfig.bannerIndex = metrics.widthPixels;
        AppConfig.startX = metrics.density;
        AppConfig.startY = metrics.heightPixels;

        try {
            // Writes "First" = "true" into a private preference file named "var_" plus the package
            // name. commit() writes synchronously, and any exception is ignored.
            SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("var_" + getApplicationContext().getPackageName(),MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("First", "true");
            editor.commit();
        } catch (Exception e) {
        }

        // Converts 660 dp to pixels. At density 2.75 this gives 1815.0.
        AppConfig.cropRight = 660.0F * getApplicationContext().getResources().getDisplayMetrics().density;

        animationView = (LottieAnimationView) findViewById(R.id.animationn);
        // These flags start from a known state before the request's listeners run: nothing
        // showing, ads enabled, nothing loaded.
        AppConfig.isAdShowing = false;

        AppConfig.adsEnabled = true;

        AppConfig.isAdLoaded = false;

        if (AppConfig.isNetworkAvailable(Splash.this)) {
            RequestQueue queue = Volley.newRequestQueue(Splash.this);
            String url = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
            try {
                // If decryption throws, the stack trace is printed and url keeps the literal text.
                url = AesDecryptor.decrypt(url);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The data and error listeners both receive this activity. The request itself goes out
            // as a POST.
            SplashRequest request = new SplashRequest(Splash.this, Request.Method.POST, url, new SplashDataListener(Splash.this), new SplashErrorListener(Splash.this));
            queue.add(request);
            // The queue's cache is cleared right after the request is queued.
            queue.getCache().clear();
        } else {
            // Offline path: after 3000 ms both ad flags are cleared, so no ad is expected, and
            // StartActivity is opened.
            int SPLASH_TIME_OUT = 3000;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    AppConfig.isAdLoaded = false;
                    AppConfig.adsEnabled = false;
                    Intent i = new Intent(Splash.this, StartActivity.class);
                    startActivity(i);
                }
            }, (long) SPLASH_TIME_OUT);

        }

    }


    /**
     * Back is swallowed, so the splash cannot be left while it loads.
     */
    @Override
    public void onBackPressed() {}

}

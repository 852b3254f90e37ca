/*
 * Home screen of the app. The main layout stays hidden behind a permission fragment until both
 * storage permissions are granted, and a privacy dialog appears while the stored "allow" value is
 * empty. When online, it runs an update check and fills the ad area with a native ad or a medium
 * rectangle. Each resume loads or reshows a banner. With no network it shows a dialog that cannot
 * be cancelled and registers NetworkChangeReceiver, which, once connected, dismisses the dialog,
 * runs the update check and posts the ads config request. The "start" and "creation" buttons put
 * the interstitial held in AppConfig in front of navigation. Back loads an exit interstitial,
 * falling back to a second unit, and opens ExitActivity when neither loads. Loaded ads live in
 * AppConfig statics, so a new instance of this screen reuses them.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.android.volley.toolbox.Volley;

import app.ui.AdsConfigResponseListener;
import app.ui.AesDecryptor;
import app.ui.AllowClickListener;
import app.ui.AppConfig;
import app.ui.AppRequest;
import app.ui.DismissClickListener;
import app.ui.InternetCheckClickListener;
import app.ui.LinkSpan;
import app.ui.NestedTimedExitAdCallback;
import app.ui.PermissionDialogClickListener;
import app.ui.StartActivityErrorListener;
import app.ui.TimedExitAdCallback;
import app.ui.VariableStore;

import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.UtilsAsync;
import c.l.b.d.f.a.bq;
import c.l.b.d.f.a.bs;
import c.l.b.d.f.a.dr;
import c.l.b.d.f.a.ir;
import c.l.b.d.f.a.jq;
import c.l.b.d.f.a.k60;
import c.l.b.d.f.a.kr;
import c.l.b.d.f.a.lu;
import c.l.b.d.f.a.mu;
import c.l.b.d.f.a.n90;
import c.l.b.d.f.a.p90;
import c.l.b.d.f.a.xt;
import c.l.b.d.f.a.yt;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.TimeUnit;

public class StartActivity extends androidx.appcompat.app.AppCompatActivity {

    public ImageView settingsButton;
    public LinearLayout mainLayout;
    /**
     * Written only by showMainIfGranted. It is true only when both read and write storage are
     * granted.
     */
    public boolean hasStoragePermission = false;

    public RelativeLayout permissionLayout;
    /**
     * Created in onCreate only when the permissions were missing. Otherwise it stays null, and it
     * is what the settings dialog's listener receives.
     */
    public PermisionFragment permissionFragment;
    public RelativeLayout adsViewsLayout;
    public RelativeLayout bannerLayout;
    public RelativeLayout googleBannerLayout;
    public RelativeLayout mediaRectangleLayout;
    public VariableStore preferences;

    public Dialog privacyDialog;
    /**
     * Created only in the offline branch of onCreate. That is also the only place the receiver is
     * registered, so the receiver's dismiss() always has a dialog to act on.
     */
    public Dialog internetDialog;
    public Dialog extraDialog;

    public TextView privacyText;
    /**
     * The receiver only ever sets these to true. Once a network type has been seen, it stays
     * counted even after that network drops.
     */
    public  boolean wifiConnected = false;
    public  boolean mobileConnected = false;

    /**
     * Set true on the receiver's first event and back to false once a connection has been handled.
     */
    public boolean firstReceive;

    /**
     * Registered in onCreate's offline branch for Wi-Fi state and connectivity broadcasts. It is
     * removed in onDestroy.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (firstEvent) {
                firstEvent = false;
                firstReceive = true;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // This is null when no network is active, in which case neither flag changes.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiConnected = true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileConnected = true;
                }
            }

            // Runs on every broadcast that passes this check, since the receiver stays registered
            // until onDestroy. Each pass restarts the task and re-sends the config request.
            if ((wifiConnected || mobileConnected) && AppConfig.isNetworkAvailable(context)) {
                firstReceive = false;
                internetDialog.dismiss();
                startTask(StartActivity.this);

                // A new queue is created on every handled broadcast. The POST carries an
                // AdsConfigResponseListener and an error listener bound to this activity.
                RequestQueue queue = Volley.newRequestQueue(StartActivity.this);
                String url = "53CF096A7892548C91F90E35C99C5044A4C8F7A55C22CC951F2A2AB747C5E91B";
                try {
                    url = AesDecryptor.decrypt(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppRequest request = new AppRequest(StartActivity.this, Request.Method.POST, url, new AdsConfigResponseListener(StartActivity.this), new StartActivityErrorListener(StartActivity.this));
                queue.add(request);
                queue.getCache().clear();

            }
        }
    }

    public  NetworkChangeReceiver networkReceiver;

    /**
     * Builds an AppUpdaterUtils for the activity with an empty update listener. It then creates
     * its LatestAppVersion async task from the tracker's context and updateFrom and runs it with
     * no parameters. It is called from both the online branch of onCreate and the receiver.
     */
    public void startTask(Activity activity){
        AppUpdaterUtils tracker = new AppUpdaterUtils(activity);
        tracker.updateListener = new AppUpdaterUtils.UpdateListener() {};
        tracker.latestAppVersion = new UtilsAsync.LatestAppVersion(tracker.context, Boolean.TRUE, tracker.updateFrom, null, new c.k.a.a.a_2(tracker));
        tracker.latestAppVersion.execute(new Void[0]);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        getSupportActionBar().hide();

        // This store holds the "allow" flag read below and the "mytime" value written when an
        // interstitial is dismissed.
        preferences = new VariableStore(getApplicationContext());

        mediaRectangleLayout = (RelativeLayout)  findViewById(R.id.google_mediam_rectengle);
        adsViewsLayout = (RelativeLayout)  findViewById(R.id.relative_ads_views);
        bannerLayout = (RelativeLayout)  findViewById(R.id.relative_banner);
        googleBannerLayout = (RelativeLayout)  findViewById(R.id.google_banner);

        permissionLayout = (RelativeLayout) findViewById(R.id.relative_permission);
        mainLayout = (LinearLayout) findViewById(R.id.linmain);
        settingsButton = (ImageView) findViewById(R.id.setting);

        // The views above must be found first, since showMainIfGranted changes the visibility of
        // permissionLayout and mainLayout. When it returns false, the fragment is added into the
        // permission container.
        if (!showMainIfGranted()) {
            permissionLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            permissionFragment = new PermisionFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.relative_permission, permissionFragment).commit();
        }

        if (AppConfig.isNetworkAvailable(getApplicationContext())){

            startTask(this);
            // An empty backupAdUnitId selects the native ad block. Otherwise the rectangle ad is
            // loaded when showCallback is null and shown from it when not.
            if(AppConfig.backupAdUnitId.equals("")){
                adsViewsLayout.setVisibility(View.VISIBLE);
                bannerLayout.setVisibility(View.GONE);
                loadNativeAd(StartActivity.this);
            } else {
                bannerLayout.setVisibility(View.VISIBLE);
                adsViewsLayout.setVisibility(View.GONE);
                if(AppConfig.showCallback == null) {
                    App.loadMediumRectangleAd(getApplicationContext(), mediaRectangleLayout);
                } else {
                    App.showMediumRectangleAd(mediaRectangleLayout);
                }
            }

        } else {

            // Offline branch. The dialog cannot be cancelled, so it stays up until the receiver
            // dismisses it.
            internetDialog = new Dialog(this, R.style.UserDialog);
            internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            internetDialog.setCancelable(false);
            internetDialog.setContentView(R.layout.dialog_internet);

            // Connectivity is checked again before registering, so a network that came up
            // meanwhile skips the receiver. Any registration exception is ignored.
            if (!AppConfig.isNetworkAvailable(StartActivity.this)) {
                try {
                    networkReceiver = new NetworkChangeReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(networkReceiver, intentFilter);

                } catch (Exception e) {
                }
            }

            RelativeLayout imgInternet = (RelativeLayout) internetDialog.findViewById(R.id.img_views);
            // Tapping the dialog's image area is handled by InternetCheckClickListener.
            imgInternet.setOnClickListener(new InternetCheckClickListener(this,StartActivity.this));

            // The dialog is shown only if still offline. Its window background is made transparent
            // after the show call.
            if (!AppConfig.isNetworkAvailable(StartActivity.this)) {
                internetDialog.show();
            }

            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The privacy dialog appears on every creation while "allow" is stored as empty. The allow
        // and "not now" buttons get their own listeners.
        if (preferences.getString("allow").equals("")) {

            privacyDialog = new Dialog(StartActivity.this, R.style.AlertDialogTheme);
            privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            privacyDialog.setCancelable(true);
            privacyDialog.setContentView(R.layout.privacy_layout);

            RelativeLayout buttonAllow = (RelativeLayout) privacyDialog.findViewById(R.id.allow);
            RelativeLayout buttonNotnow = (RelativeLayout) privacyDialog.findViewById(R.id.notnow);

            buttonAllow.setOnClickListener(new AllowClickListener(StartActivity.this));
            buttonNotnow.setOnClickListener(new DismissClickListener(StartActivity.this));
            privacyText = (TextView) privacyDialog.findViewById(R.id.txt1);

            SpannableStringBuilder spanTxt = new SpannableStringBuilder(
                    "Welcome to use Beat - Video Maker Services! In order to protect your personal rights and interests, Please carefully read all terms of our Term of Use and ");
            spanTxt.append("Privacy Policy");
            // The link span covers the last 14 characters. The prefix is 155 characters long, so
            // the link runs from 155 to 169. The colour span hard-codes those same offsets, so
            // changing the prefix text moves the link but not the colour. The flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spanTxt.setSpan(new LinkSpan(StartActivity.this), spanTxt.length() - "Privacy Policy".length(), spanTxt.length(), 0);
            spanTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorMainOver)), 155, 169, 33);
            // LinkMovementMethod is what makes the LinkSpan respond to taps.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            privacyText.setText(spanTxt, TextView.BufferType.SPANNABLE);
            privacyDialog.show();
        }


        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an interstitial held, the next screen opens only from the dismiss callback.
                // Without one, a load is started for the next tap and GetDataActivity opens at
                // once.
                if (AppConfig.interstitialAd != null) {

                    // The ad is shown only when mState compares at or above STARTED.
                    if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppConfig.adsEnabled  = true;
                        AppConfig.interstitialAd.show(StartActivity.this);
                    }

                    // Navigation happens only when this callback's onAdDismissedFullScreenContent()
                    // runs. It reloads the
                    // interstitial, clears adsEnabled and stores the time first.
                    AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppConfig.loadInterstitialAd(StartActivity.this);
                            AppConfig.adsEnabled = false;
                            // Stores the current time in whole seconds, for example 90,500 ms
                            // becomes 90. The time is saved under "mytime" before navigating.
                            int mytime  = (int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

                            preferences.putInt("mytime",mytime);
                            startActivity(new Intent(StartActivity.this.getApplicationContext(), GetDataActivity.class));

                        }
                    });
                } else {

                    AppConfig.loadInterstitialAd(StartActivity.this);
                    AppConfig.adsEnabled = false;

                    startActivity(new Intent(StartActivity.this.getApplicationContext(), GetDataActivity.class));
                }


            }
        });


        findViewById(R.id.creation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same pattern as the start button, but it leads to CreationActivity.
                if (AppConfig.interstitialAd != null) {

                    if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppConfig.adsEnabled  = true;
                        AppConfig.interstitialAd.show(StartActivity.this);
                    }

                    AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppConfig.loadInterstitialAd(StartActivity.this);

                            AppConfig.adsEnabled = false;
                            int mytime  = (int)TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                            preferences.putInt("mytime",mytime);
                            startActivity(new Intent(StartActivity.this.getApplicationContext(), CreationActivity.class));

                        }
                    });
                } else {

                    AppConfig.loadInterstitialAd(StartActivity.this);
                    AppConfig.adsEnabled = false;

                    startActivity(new Intent(StartActivity.this.getApplicationContext(), CreationActivity.class));
                }

            }
        });

        // Settings opens directly, with no ad in front of it.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(StartActivity.this.getApplicationContext(), Settings.class));
            }
        });
    }

    /**
     * super is not called, so back never closes this screen directly. A loading dialog that cannot
     * be cancelled covers the screen while the exit unit loads, and each path in ExitHandler
     * dismisses it.
     */
    @Override
    public void onBackPressed() {

        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.ad_load_dialog,null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        String adUnitId = AppConfig.exitAdUnitId;
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        InterstitialAd.load(StartActivity.this,adUnitId, adRequest, new ExitHandler(dialog));


    }

    /**
     * Load callback of the exit unit. outer is this StartActivity; dialog is the loading dialog
     * that every path dismisses.
     */
    public class ExitHandler extends InterstitialAdLoadCallback {
        public final StartActivity outer = StartActivity.this;
        public final Dialog dialog;

        public ExitHandler(Dialog dialog) {
            this.dialog = dialog;
        }

            /**
             * Dismisses the loading dialog. The ad is shown only when the process is at least
             * STARTED, and the dismissal handling goes to a TimedExitAdCallback given this
             * handler.
             */
            @Override public void onAdLoaded(Object appOpenAd) {
                InterstitialAd exitAd = (InterstitialAd) appOpenAd;

                dialog.dismiss();
                if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                    AppConfig.adsEnabled  = true;
                    exitAd.show(StartActivity.this);
                }
                exitAd.setFullScreenContentCallback(new TimedExitAdCallback(this));
            }
            /**
             * A non-empty fallbackAdUnitId starts a second load while the dialog stays up. An
             * empty one dismisses the dialog, clears adsEnabled and opens ExitActivity straight
             * away.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if(!AppConfig.fallbackAdUnitId.equals("")){
                    String fallbackAdUnitId = AppConfig.fallbackAdUnitId;
                    AdRequest.Builder fallbackAdRequestBuilder = new AdRequest.Builder();
                    AdRequest fallbackAdRequest = new AdRequest(fallbackAdRequestBuilder);

                    InterstitialAd.load(StartActivity.this,fallbackAdUnitId, fallbackAdRequest, new NestedExitHandler());
                } else {
                    dialog.dismiss();
                    AppConfig.adsEnabled  = false;
                    startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                }

            }

        /**
         * Load callback of the fallback unit. outer is the ExitHandler that started it.
         */
        public class NestedExitHandler extends InterstitialAdLoadCallback {
            public final ExitHandler outer = ExitHandler.this;

                        /**
                         * Same steps as ExitHandler.onAdLoaded, but the callback is a
                         * NestedTimedExitAdCallback given this nested handler.
                         */
                        @Override public void onAdLoaded(Object appOpenAd) {
                            InterstitialAd fallbackAd = (InterstitialAd) appOpenAd;

                            dialog.dismiss();
                            if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                                AppConfig.adsEnabled  = true;
                                fallbackAd.show(StartActivity.this);
                            }
                            fallbackAd.setFullScreenContentCallback(new NestedTimedExitAdCallback(this));

                        }
                        /**
                         * Last failure path: the dialog is dismissed and ExitActivity opens with
                         * ads disabled.
                         */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            dialog.dismiss();
                            AppConfig.adsEnabled  = false;
                            startActivity(new Intent(getApplicationContext(), ExitActivity.class));
                        }
        }
    }

    /**
     * Shows the shimmer placeholder and hides the ad container first. A NativeAd cached in
     * AppConfig.rewardCallback is displayed straight away. Otherwise a loader for bannerAdUnitId
     * is built and a request is sent, with the result filled in through populateNativeAd.
     */
    public final void loadNativeAd(Activity activity) {


        ShimmerFrameLayout frameLayout = (ShimmerFrameLayout)findViewById(R.id.shimmer_view_container);
        RelativeLayout relativeLayout = findViewById(R.id.linear_ads_shows);
        frameLayout.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        frameLayout.startShimmer();

        if (AppConfig.rewardCallback == null){

            String adUnitId = AppConfig.bannerAdUnitId;
            // A null activity throws here with the given message, before any loader is built.
            Preconditions.checkNotNull(activity, "context cannot be null");
            ir clientApi = kr.f.b;
            k60 adapterCreator =   new k60();
            if (clientApi == null) {
                // A missing client from kr.f.b ends the load with a NullPointerException.
                throw null;
            } else {
                bs loaderBuilder = (bs)(new dr(clientApi, activity, adUnitId, adapterCreator)).d(activity, false);

                NativeAd.OnNativeAdLoadedListener adLoadedListener = new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd interstitialAd) {
                    frameLayout.stopShimmer();
                    frameLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    // The ad is cached in a static field, so a later call, even from a new
                    // instance of this activity, takes the else branch and skips the network.
                    AppConfig.rewardCallback = interstitialAd;

                        NativeAdView adView = (NativeAdView) findViewById(R.id.ad_view);

                        populateNativeAd(AppConfig.rewardCallback, adView);


                    }
                };

                try {
                    loaderBuilder.i1(new p90(adLoadedListener));
                } catch (RemoteException e) {
                }

                AdListener callback = new AdListener() {

                    // On failure the cache is cleared and the shimmer stays visible, so the
                    // placeholder remains in place of the ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AppConfig.rewardCallback = null;
                        frameLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void F(){
                        AppConfig.rewardCallback = null;
                        frameLayout.startShimmer();
                        frameLayout.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        retryLoadAd(StartActivity.this,activity);
                    }


                };

                try {
                    loaderBuilder.t1(new bq(callback));
                } catch (RemoteException e) {
                }

                AdLoader createdLoader;
                // If building the loader throws, a loader around lu(new mu()) is used, so the
                // request step below still has a loader to call.
                try {
                    createdLoader = new AdLoader(activity, loaderBuilder.b(), jq.a);
                } catch (RemoteException e) {
                    mu fallbackLoader = new mu();
                    createdLoader = new AdLoader(activity, new lu(fallbackLoader), jq.a);
                }

                AdLoader adLoader = createdLoader;

                xt builder = new xt();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                yt request = new yt(builder);
                try {
                    // Sends the built request through the loader. A RemoteException here is
                    // ignored, and the shimmer then keeps running.
                    adLoader.c_4.k0(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {

                }

            }
        } else {

                // Cached path: the placeholder is hidden and the stored ad is bound without any
                // request.
                frameLayout.stopShimmer();
                frameLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

            NativeAdView adView = (NativeAdView) findViewById(R.id.ad_view);

            populateNativeAd(AppConfig.rewardCallback, adView);
        }
    }

    /**
     * Reloads by calling loadNativeAd on the given StartActivity with the second activity as the
     * loader context.
     */
    public static void retryLoadAd(StartActivity activity, Activity activ) {
        activity.loadNativeAd(activ);
    }

    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {


        // The media view is attached to the ad view before the check below reads it back.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        // The media content is set only when the layout has a media view.
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.d());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // The four asset views are registered first, so the getters below return the layout's
        // headline, body, button and icon views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.c());

        ((TextView)adView.getBodyView()).setText(nativeAd.a());

        ((Button)adView.getCallToActionView()).setText(nativeAd.b());
        // The icon comes from the n90 form of the ad. When its c_4 is null the icon view is
        // hidden; otherwise c_4's b drawable is shown.
        n90 nativead =   (n90 ) nativeAd ;
        if (nativead.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativead.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached to the view only after every asset view has been registered and
        // filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Switches to the main layout once both storage permissions, read and write, are granted.
     */
    public boolean showMainIfGranted() {
        hasStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        // This only reveals the main layout. Hiding it when permission is missing is left to
        // onCreate.
        if (hasStoragePermission) {
            permissionLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        }
        return hasStoragePermission;
    }

    /**
     * Answer to PermisionFragment's request. Refused for good (no rationale left to show for
     * either permission), only the app's settings page can grant it, so a dialog offers it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, skips the dialog. For
        // example, a refusal where neither permission may be asked again anymore shows the
        // settings dialog.
        if (!showMainIfGranted() && grantResults.length > 0
                && !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog.Builder(this)
                    .setMessage("Storage permission was refused. Allow it in the app settings to pick photos and save videos.")
                    .setPositiveButton("Settings", new PermissionDialogClickListener(permissionFragment))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking again here switches to the main layout after returning from the app settings
        // with permission granted.
        showMainIfGranted();
        // Runs on every resume: it loads the banner while loadCallback is null and otherwise shows
        // the existing one.
        if (AppConfig.loadCallback == null) {
            App.loadBannerAd(getApplicationContext(), googleBannerLayout);
        } else {
            App.showBannerAd(googleBannerLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // networkReceiver is null when onCreate took the online branch, since it is only created
        // when offline.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }
}

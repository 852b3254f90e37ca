/*
 * Shows an exit confirmation screen with an ad above No and Yes buttons. No finishes only this
 * screen, while Yes calls finishAffinity, which also finishes the activities below it in the task
 * that share its affinity. The ad kind is chosen once in onCreate: a non-empty
 * AppConfig.backupAdUnitId selects a medium rectangle through App, otherwise a native ad is loaded
 * into the app_ad layout. The native ad is cached in the static AppConfig.rewardCallback, so a
 * later exit screen reuses it without a new request, and the loader's failure callback clears that
 * cache.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.AppConfig;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

public class ExitActivity extends Activity {
    public TextView noButton, yesButton;
    public RelativeLayout relativeBanner;
    public RelativeLayout megaMovieAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        LinearLayout adsLayout = findViewById(R.id.app_ad);
        relativeBanner = findViewById(R.id.relative_banner);
        megaMovieAdLayout = findViewById(R.id.google_mediam_rectengle);

        // On the rectangle path, AppConfig.showCallback being null decides whether App loads a new
        // rectangle or shows one into the same layout.
        if (!AppConfig.backupAdUnitId.equals("")) {
            adsLayout.setVisibility(View.GONE);
            relativeBanner.setVisibility(View.VISIBLE);
            if (AppConfig.showCallback == null) {
                App.loadMediumRectangleAd(getApplicationContext(), megaMovieAdLayout);
            } else {
                App.showMediumRectangleAd(megaMovieAdLayout);
            }
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            relativeBanner.setVisibility(View.GONE);
            loadNativeAd(this, adsLayout);
        }

        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitActivity.this.finishAffinity();
            }
        });
    }

    /**
     * Follows the same flow as CreationActivity.loadNativeBanner, but uses
     * AppConfig.bannerAdUnitId, the native_exit_new layout and the AppConfig.rewardCallback cache.
     * The context and inflater come from this activity; the activity argument is only carried
     * along so the retry can pass it back in.
     */
    public final void loadNativeAd(Activity activity, LinearLayout nativeAdFrameLayout) {
        nativeAdFrameLayout.removeAllViews();
        if (AppConfig.rewardCallback == null) {

            final LinearLayout adContainer = nativeAdFrameLayout;
            final Activity activity1 = activity;

            String adUnitId = AppConfig.bannerAdUnitId;
            Context context = this;
            Preconditions.checkNotNull(context, "context cannot be null");
            ir clientApi = kr.f.b;
            k60 adapterCreator = new k60();
            if (clientApi == null) {
                throw null;
            }
            bs loaderBuilder = (bs) new dr(clientApi, this, adUnitId, adapterCreator).d(context, false);
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Cached before inflating so a later call, here or on another exit screen,
                    // takes the else branch.
                    AppConfig.rewardCallback = nativeAd;

                    LayoutInflater inflater = getLayoutInflater();
                    View adView = inflater.inflate(R.layout.native_exit_new, null);
                    NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
                    populateAdView(AppConfig.rewardCallback, nativeAdView);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                }
            };
            try {
                loaderBuilder.i1(new p90(loadedListener));
            } catch (RemoteException e) {
            }
            AdListener adListener = new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    AppConfig.rewardCallback = null;
                }

                @Override
                public final void F() {
                    AppConfig.rewardCallback = null;
                    // Clears the cache, then reloads into the same container through
                    // forwardLoadAd, which calls loadNativeAd on this activity.
                    forwardLoadAd(ExitActivity.this, activity1, adContainer);
                }

            };

            try {
                loaderBuilder.t1(new bq(adListener));
            } catch (RemoteException e) {
            }
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(this, loaderBuilder.b(), jq.a);
            } catch (RemoteException e) {
                // A fallback loader keeps adLoader non-null for the request step below.
                mu fallback = new mu();
                adLoader = new AdLoader(this, new lu(fallback), jq.a);
            }


            xt requestBuilder = new xt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            yt adRequest = new yt(requestBuilder);
            try {
                // Sends the single request for this load; a RemoteException here leaves the
                // container empty and the cache null.
                adLoader.c_4.k0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
            }
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View adView = inflater.inflate(R.layout.native_exit_new, null);
            NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);

            populateAdView(AppConfig.rewardCallback, nativeAdView);
            nativeAdFrameLayout.removeAllViews();
            nativeAdFrameLayout.addView(adView);

        }
    }

    /**
     * Unlike the CreationActivity version, it also registers icon, price and store views and shows
     * or hides each one per asset.
     */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.d());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        // The cast needs the loaded ad to be an n90 at runtime; any other NativeAd type throws
        // ClassCastException here.
        n90 n = (n90) nativeAd;

        // The icon view is taken out of the layout with GONE when the c_4 field is null, otherwise
        // that field's b drawable is shown.
        if (n.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(n.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price and store use INVISIBLE rather than GONE, so their space in the layout is kept
        // when the value is missing.
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Static bridge that the anonymous AdListener uses to call loadNativeAd on the given activity
     * instance.
     */
    public static void forwardLoadAd(ExitActivity obj, Activity activity1, LinearLayout adConatiner) {
        obj.loadNativeAd(activity1, adConatiner);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

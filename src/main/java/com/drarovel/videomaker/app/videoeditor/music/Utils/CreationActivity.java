/*
 * Lists the videos saved in an app-named folder under the public Downloads directory and shows
 * them in a vertical RecyclerView through CreationAdapter, switching to an empty-state layout when
 * none qualify. The static videoPaths list is shared with the adapter. It is cleared and refilled
 * on every onResume, which runs after onCreate has built the adapter. A native ad is loaded into a
 * banner container, and the loaded ad is kept in the static AppConfig.interstitialCallback so
 * later visits reuse it instead of requesting again. Both the make-video button and back
 * navigation open GetDataActivity.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConfig;
import app.ui.CreationAdapter;
import c.l.b.d.f.a.bq;
import c.l.b.d.f.a.bs;
import c.l.b.d.f.a.dr;
import c.l.b.d.f.a.ir;
import c.l.b.d.f.a.jq;
import c.l.b.d.f.a.k60;
import c.l.b.d.f.a.kr;
import c.l.b.d.f.a.lu;
import c.l.b.d.f.a.mu;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CreationActivity extends Activity {
    public RecyclerView videoList;
    public RelativeLayout makeVideoLayout;
    public LinearLayout notCreatedLayout;
    public ImageView backButton, adsImage;
    public CreationAdapter adapter;
    /**
     * Static, so it outlives this screen; after onResume assigns it to adapter.paths it is also
     * the very list the adapter reads.
     */
    public static ArrayList<String> videoPaths = new ArrayList<>();

    public CreationActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_activity);

        videoList = findViewById(R.id.rv_videolist);
        notCreatedLayout = findViewById(R.id.notcreated);
        makeVideoLayout = findViewById(R.id.makevideo);
        backButton = findViewById(R.id.back);
        adsImage = findViewById(R.id.ads);

        LinearLayout linearLayout = findViewById(R.id.native_banner);
        loadNativeBanner(CreationActivity.this, linearLayout);

        // onCreate runs before the first onResume scan, so this visibility comes from whatever
        // paths an earlier visit left in the static list; onResume sets it again after rescanning.
        if (videoPaths.size() == 0) {
            notCreatedLayout.setVisibility(View.VISIBLE);
            adsImage.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        } else {
            notCreatedLayout.setVisibility(View.GONE);
            adsImage.setVisibility(View.GONE);
            videoList.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before the first resume, because onResume assigns to
        // adapter.paths and notifies it.
        adapter = new CreationAdapter(this, videoPaths, new AdapterListener(this));
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(gridLayoutManager);
        videoList.setAdapter(adapter);

        makeVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), GetDataActivity.class));
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.promoapp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), "Unable to Find Market App", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaths.clear();
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "" + getResources().getString(R.string.folder_name));
        // listFiles returns null when the folder is missing or unreadable. In that case the list
        // stays cleared, the message below is printed and the empty screen is shown.
        File[] files = directory.listFiles();
        if (files != null) {
            // Walks the array from the last entry down to index 0; the final order comes from the
            // sort below, so the direction does not affect the result.
            for (int i = files.length; --i >= 0; ) {
                String path = files[i].toString();
                File file = new File(path);
                float fileSize = file.length(); // Gives file size in bytes
                float fileSizeInKilobytes = file.length();

                // Keeps files over 1024 bytes whose path contains .mp4 anywhere, not only at the
                // end: a 900-byte clip.mp4 is skipped, while a 2 KB file named a.mp4.tmp would be
                // kept.
                if (file.length() > 1024L && file.toString().contains(".mp4"))
                {
                    videoPaths.add(path);
                }
                System.out.println(path);
            }
            // Reverse lexicographic order on the full path strings, not by date or number:
            // VID_2.mp4 sorts before VID_10.mp4 because the character 2 is greater than 1.
            Collections.sort(videoPaths, Collections.reverseOrder());
            adapter.paths = new ArrayList<>();
            // The adapter now holds the static list itself, so later clears and additions to
            // videoPaths reach it once it is notified.
            adapter.paths = videoPaths;
            adapter.notifyDataSetChanged();
            if (videoPaths.size() == 0) {
                notCreatedLayout.setVisibility(View.VISIBLE);
                adsImage.setVisibility(View.VISIBLE);
                videoList.setVisibility(View.GONE);
            } else {
                notCreatedLayout.setVisibility(View.GONE);
                adsImage.setVisibility(View.GONE);
                videoList.setVisibility(View.VISIBLE);
            }
            int count = videoPaths.size();
        } else {
            System.out.println("Empty Folder");
            // The list was already cleared above, so this notify makes the adapter drop rows left
            // from a previous scan.
            adapter.notifyDataSetChanged();
            notCreatedLayout.setVisibility(View.VISIBLE);
            adsImage.setVisibility(View.VISIBLE);
            videoList.setVisibility(View.GONE);
        }
    }

    /**
     * Opens GetDataActivity without calling super, so this screen is not finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), GetDataActivity.class));
    }
    /**
     * Fills the container with a native ad. With no cached ad it builds a loader for
     * AppConfig.secondaryAdUnitId, registers a loaded callback and an AdListener, then sends one
     * request. With a cached ad it only inflates the layout and populates it. The cache is the
     * static AppConfig.interstitialCallback, so every caller of this method shares one ad.
     */
    public static void loadNativeBanner(Activity activity, LinearLayout nativeAdFrameLayout) {
        // Empties the container first, so it stays blank until a request succeeds or the cached ad
        // is shown.
        nativeAdFrameLayout.removeAllViews();
        if (AppConfig.interstitialCallback == null) {
            // Final copies so the anonymous listeners below can capture the activity and the
            // container.
            final LinearLayout adContainer = nativeAdFrameLayout;
            final Activity activity1 = activity;

            String adUnitId = AppConfig.secondaryAdUnitId;
            Context context = activity;
            // Throws a NullPointerException with this message when a null activity is passed.
            Preconditions.checkNotNull(context, "context cannot be null");
            ir clientApi = kr.f.b;
            k60 adapterCreator = new k60();
            if (clientApi == null) {
                throw null;
            }
            bs loaderBuilder = (bs) new dr(clientApi, activity, adUnitId, adapterCreator).d(context, false);
            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // Caching the ad before inflating means the next call takes the else branch
                    // and reuses it without a request.
                    AppConfig.interstitialCallback = nativeAd;
                    LayoutInflater inflater = activity1.getLayoutInflater();
                    View adView = inflater.inflate(R.layout.google_native_banner_creation, null);
                    NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
                    populateAdView(AppConfig.interstitialCallback, nativeAdView);
                    // Clears again so that a later load replaces the shown ad rather than stacking
                    // a second view.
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
                    // Only clears the cache; the container stays empty and no retry is made here.
                    AppConfig.interstitialCallback = null;
                }

                @Override
                public final void F() {
                    // Clears the cache first so the recursive call below finds it null and sends a
                    // fresh request into the same container.
                    AppConfig.interstitialCallback = null;

                    loadNativeBanner(activity1, adContainer);

                }

            };
            try {
                loaderBuilder.t1(new bq(adListener));
            } catch (RemoteException e) {
            }
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(activity, loaderBuilder.b(), jq.a);
            } catch (RemoteException e) {
                // A loader over a fallback object is used here so adLoader is never null at the
                // request step below.
                mu fallback = new mu();
                adLoader = new AdLoader(activity, new lu(fallback), jq.a);
            }


            xt requestBuilder = new xt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            yt adRequest = new yt(requestBuilder);
            try {
                adLoader.c_4.k0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
            }
        } else {
            LayoutInflater inflater = activity.getLayoutInflater();
            View adView = inflater.inflate(R.layout.google_native_banner_creation, null);
            NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);

            populateAdView(AppConfig.interstitialCallback, nativeAdView);
            nativeAdFrameLayout.removeAllViews();
            nativeAdFrameLayout.addView(adView);

        }
    }

    /**
     * Binds a loaded native ad to one inflated layout: it registers the media, headline, body and
     * call-to-action views with the NativeAdView, writes the ad's text into them and hands the ad
     * over last.
     */
    public static void populateAdView(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.d());
        }

        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set other ad assets.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView notification = adView.findViewById(R.id.ad_notification_view);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);

        // These registrations must come before the text is set, because the text is written
        // through the getters that return the registered views.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((Button) adView.getCallToActionView()).setText(nativeAd.b());

        // Set after every asset view is registered, so the NativeAdView has all of them when it
        // takes the ad.
        adView.setNativeAd(nativeAd);
    }
}

/*
 * Lets the user pick a set number of device images and then hands off to the editor, showing ads
 * along the way. onCreate lists image folders from MediaStore. Tapping a folder runs
 * MediaQueryTask in the background, and its onPostExecute calls onMediaLoaded to fill a
 * four-column grid. Picks live in the shared static list AppConfig.imagePaths, shown in a
 * horizontal strip and counted as "n/shareCount". Done appears once the count reaches shareCount;
 * it resets AppConfig editing state and opens MainEditActivity. Back from the grid returns to the
 * folder list. Done and leaving the screen may first show the interstitial, rate-limited by the
 * "mytime" preference.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.VariableStore;
import app.ui.AppConfig;
import app.ui.gallery.BucketAdapter;
import app.ui.gallery.BucketItem;
import app.ui.gallery.DateHeader;
import app.ui.gallery.DateUtils;
import app.ui.gallery.GalleryListener;
import app.ui.gallery.ImageAdapter;
import app.ui.gallery.ImageItem;
import app.ui.gallery.SelectedAdapter;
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
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GalleryNewActivity extends Activity implements GalleryListener {

    /**
     * Set to the newest instance in onCreate and never cleared in this class.
     */
    public static Activity currentActivity;
    public VariableStore prefs;
    public RecyclerView bucketRecycler, subRecycler, highlightRecycler;
    public ImageView backBtn;
    public TextView txtHeader, txtSet;
    public BucketAdapter bucketAdapter;
    public ImageAdapter subTimelineAdapter;
    public RelativeLayout txtDone, progress_view, txtNoteDone;
    public SelectedAdapter selectedAdapter;
    /**
     * Index 0 is always the "All Images" bucket from getAlbums, followed by one BucketItem per
     * folder; the bucket click handler casts the element at the clicked position to BucketItem.
     */
    public List<Object> buckets = new ArrayList<>();
    /**
     * Starts empty and is replaced in onMediaLoaded; the grid adapter holds its own list, not this
     * one.
     */
    public List<ImageItem> images = new ArrayList<>();

    public GalleryNewActivity() {
        new ArrayList();
    }

    /**
     * Only one native ad is kept, in AppConfig.interstitialCallback, and every screen calling this
     * shares it. While it is set, the ad is inflated again with no new request.
     */
    public static void loadNativeBanner(final Activity context, final LinearLayout adContainer) {
        // Clears the container first, so each call leaves at most one banner in it.
        adContainer.removeAllViews();

        if (AppConfig.interstitialCallback == null) {
            String AD_UNIT_ID = AppConfig.secondaryAdUnitId;
            Preconditions.checkNotNull(context, "context cannot be null");
            ir clientFactory = kr.f.b;
            k60 adapterCreator = new k60();
            // The builder gets the loaded listener through i1 and the ad listener through t1
            // before its b() result is handed to AdLoader, so both registrations must stay ahead
            // of the try block that builds the loader.
            bs loaderBuilder = (bs) new dr(clientFactory, context, AD_UNIT_ID, adapterCreator).d(context, false);

            NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The loaded ad becomes the shared cache, so later calls from any screen take
                    // the else branch and reuse it instead of requesting again.
                    AppConfig.interstitialCallback = nativeAd;
                    View adView = context.getLayoutInflater().inflate(R.layout.google_native_banner_creation, null);
                    NativeAdView unifiedNativeAdView = adView.findViewById(R.id.ad_view);
                    populateNativeAd(AppConfig.interstitialCallback, unifiedNativeAdView);

                    // The container is cleared again when the ad arrives, because this callback
                    // runs later than the first clear and the view must replace whatever is there
                    // then.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            };
            try {
                // A RemoteException is swallowed and building continues without this listener.
                loaderBuilder.i1(new p90(loadedListener));
            } catch (RemoteException ignored) {
            }

            AdListener adListener = new AdListener() {
                @Override
                public void F() {
                    // Drop the cached ad and request a new one
                    AppConfig.interstitialCallback = null;
                    // The cache was just set to null, so this recursive call takes the request
                    // branch and starts a new load into the same container.
                    loadNativeBanner(context, adContainer);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Nothing is added on failure, so the container stays empty from the clear at
                    // the top of the method.
                    AppConfig.interstitialCallback = null;
                }
            };
            try {
                loaderBuilder.t1(new bq(adListener));
            } catch (RemoteException ignored) {
            }

            AdLoader adLoader;
            try {
                // If b() throws, the catch builds the loader from lu wrapping a new mu, so
                // adLoader is always assigned before the request is sent.
                adLoader = new AdLoader(context, loaderBuilder.b(), jq.a);
            } catch (RemoteException ignored) {
                mu fallbackLoader = new mu();
                adLoader = new AdLoader(context, new lu(fallbackLoader), jq.a);
            }

            xt requestBuilder = new xt();
            requestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
            // The request is built from xt after one entry is added to its d list.
            yt request = new yt(requestBuilder);
            try {
                // A RemoteException while sending is swallowed, which leaves the container empty
                // with no retry from this method.
                adLoader.c_4.k0(adLoader.a.a(adLoader.b, request));
            } catch (RemoteException ignored) {
            }
        } else {
            // Cached path: each call inflates a fresh view from the same layout and binds the one
            // shared NativeAd to it.
            View adView = context.getLayoutInflater().inflate(R.layout.google_native_banner_creation, null);
            NativeAdView unifiedNativeAdView = adView.findViewById(R.id.ad_view);
            populateNativeAd(AppConfig.interstitialCallback, unifiedNativeAdView);

            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered before getMediaView() is checked, so the check reflects the
        // ad_media view that was just found.
        adView.setMediaView(mediaView);
        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.d());
        }
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView advertiser = adView.findViewById(R.id.ad_notification_view);
        TextView description = adView.findViewById(R.id.ad_body);
        Button cta = adView.findViewById(R.id.ad_call_to_action);

        // Headline, body and call-to-action views are registered with the ad view before their
        // text is filled through the getters.
        adView.setHeadlineView(headline);
        adView.setBodyView(description);
        adView.setCallToActionView(cta);

        ((TextView) adView.getHeadlineView())
                .setText(nativeAd.c());
        ((TextView) adView.getBodyView()).setText(nativeAd.a());
        ((Button) adView.getCallToActionView())
                .setText(nativeAd.b());

        // setNativeAd comes last, after every asset view is registered and filled, as the native
        // ad view expects.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onMediaLoaded(LinkedList<Object> items, HashMap<String, List<ImageItem>> imageMaps, List<ImageItem> imageItems) {
        // Only imageItems is used here; items, with its date headers, and the per-day imageMaps
        // are not read.
        this.images = imageItems;
        // The grid is shown and the progress view hidden, undoing what the bucket click handler
        // set while the query ran.
        subRecycler.setVisibility(View.VISIBLE);
        progress_view.setVisibility(View.GONE);
        // The new list is assigned to the adapter before addAll fills it; both refer to the same
        // object, so the adapter sees the images while this.images stays a separate list.
        ArrayList<ImageItem> imageList = new ArrayList<>();
        subTimelineAdapter.imageList = imageList;
        imageList.addAll(this.images);
        subTimelineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back is two-level: with the grid visible it only returns to the folder list. While a
        // folder is still loading the grid is GONE, so Back then takes the leaving path.
        if (subRecycler.getVisibility() == View.VISIBLE) {
            bucketRecycler.setVisibility(View.VISIBLE);
            subRecycler.setVisibility(View.GONE);
            txtHeader.setText("Select Folder");
        } else {
            final VariableStore prefs = new VariableStore(getApplicationContext());
            // Seconds since the epoch, cast to int. timePrefs is the number of seconds since
            // "mytime" was stored; for example, mytime 1000 and now 1045 give 45, and an ad is
            // considered only if that reaches AppConfig.defaultFrameRate.
            int timeDiff = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            int timePrefs = timeDiff - prefs.getInt("mytime");
            // An ad is considered only when AppConfig.isPremium is true; otherwise the screen is
            // left at once.
            if (AppConfig.isPremium) {
                if (timePrefs >= AppConfig.defaultFrameRate) {
                    if (AppConfig.interstitialAd != null) {

                        // The ad is only shown while the process is at least started
                        if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                            // adsEnabled stays true while the ad is up and is set back to false in
                            // the dismissal callback.
                            AppConfig.adsEnabled = true;
                            AppConfig.interstitialAd.show(this);
                        }
                        // Leaving the screen and restarting the "mytime" clock happen only inside
                        // onAdDismissedFullScreenContent(). This back press completes only when
                        // interstitialAd invokes it.
                        AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // On dismissal a new interstitial is requested, "mytime" restarts
                                // from now, the activity finishes through super.onBackPressed, and
                                // the selection list is replaced.
                                AppConfig.loadInterstitialAd(getApplicationContext());
                                AppConfig.adsEnabled = false;
                                int timerTime1 = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                prefs.putInt("mytime", timerTime1);

                                GalleryNewActivity.super.onBackPressed();
                                // A new empty list replaces AppConfig.imagePaths; any adapter
                                // still holding the previous list object keeps that one.
                                AppConfig.imagePaths = new ArrayList<>();
                            }
                        });
                    } else {

                        // No interstitial is ready: one is requested for next time and the screen
                        // is left at once. "mytime" is not restarted here, so the next eligible
                        // action still meets the time check.
                        AppConfig.loadInterstitialAd(getApplicationContext());
                        AppConfig.adsEnabled = false;
                        GalleryNewActivity.super.onBackPressed();
                        AppConfig.imagePaths = new ArrayList<>();
                    }
                } else {
                    // Cooldown not yet elapsed: the screen is left with no ad and "mytime" is left
                    // unchanged.
                    AppConfig.adsEnabled = false;
                    GalleryNewActivity.super.onBackPressed();
                    AppConfig.imagePaths = new ArrayList<>();
                }

            } else {
                AppConfig.adsEnabled = false;
                GalleryNewActivity.super.onBackPressed();
                AppConfig.imagePaths = new ArrayList<>();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_new);
        currentActivity = this;
        LinearLayout nativeBanner = findViewById(R.id.native_banner);
        // The banner is requested first, before the lists are set up, so ad loading overlaps the
        // album query below.
        loadNativeBanner(this, nativeBanner);

        prefs = new VariableStore(getApplicationContext());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        GalleryNewActivity.this.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // AppConfig.minDuration receives the screen height in pixels and AppConfig.maxDuration the
        // width, for code elsewhere that reads these fields.
        AppConfig.minDuration = displayMetrics.heightPixels;
        AppConfig.maxDuration = displayMetrics.widthPixels;

        bucketRecycler = findViewById(R.id.recycle_bucket);
        subRecycler = findViewById(R.id.recycle_Sub);
        highlightRecycler = findViewById(R.id.recyclerview_hp);
        txtDone = findViewById(R.id.txt_done);
        txtNoteDone = findViewById(R.id.txt_note_done);
        txtSet = findViewById(R.id.txt_set);
        progress_view = findViewById(R.id.progress_view);
        txtHeader = findViewById(R.id.txtheader);
        backBtn = findViewById(R.id.back);

        txtHeader.setText("Select Folder");
        bucketRecycler.setVisibility(View.VISIBLE);
        subRecycler.setVisibility(View.GONE);
        progress_view.setVisibility(View.GONE);
        // Each creation of this screen starts with an empty selection. SelectedAdapter below is
        // given this same list object.
        AppConfig.imagePaths = new ArrayList<>();
        // With an empty selection and shareCount 5, for example, the counter reads "0/5".
        txtSet.setText("" + AppConfig.imagePaths.size() + "/" + AppConfig.shareCount);
        // Done stays hidden and the note shown until the selection count reaches shareCount.
        txtNoteDone.setVisibility(View.VISIBLE);
        txtDone.setVisibility(View.GONE);

        Context mContext = GalleryNewActivity.this.getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bucketRecycler.setLayoutManager(linearLayoutManager);

        mContext = GalleryNewActivity.this.getApplicationContext();
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        highlightRecycler.setLayoutManager(linearLayoutManager);
        // The strip adapter shares AppConfig.imagePaths, so a change it makes to that list appears
        // in the counter and the grid once they are refreshed here.
        selectedAdapter = new SelectedAdapter(this, AppConfig.imagePaths, new SelectedAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int index, View view) {
                txtSet.setText("" + AppConfig.imagePaths.size() + "/" + AppConfig.shareCount);
                // Both adapters are notified, so a change made from the strip also updates how the
                // grid shows that image.
                selectedAdapter.notifyDataSetChanged();
                subTimelineAdapter.notifyDataSetChanged();
                // Threshold check: with shareCount 5, a count of 4 shows the note and a count of 5
                // or more shows Done.
                if (AppConfig.imagePaths.size() < AppConfig.shareCount) {
                    txtNoteDone.setVisibility(View.VISIBLE);
                    txtDone.setVisibility(View.GONE);
                } else {
                    txtNoteDone.setVisibility(View.GONE);
                    txtDone.setVisibility(View.VISIBLE);
                }
            }
        });
        highlightRecycler.setAdapter(selectedAdapter);

        mContext = GalleryNewActivity.this.getApplicationContext();
        // Four columns per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        subRecycler.setLayoutManager(gridLayoutManager);
        // The grid adapter starts with the empty this.images; onMediaLoaded later gives it a
        // filled list.
        subTimelineAdapter = new ImageAdapter(getApplicationContext(), this.images, new ImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                // Runs after the grid adapter has handled a tap; it refreshes the counter and the
                // strip but does not notify the grid adapter itself.
                txtSet.setText("" + AppConfig.imagePaths.size() + "/" + AppConfig.shareCount);
                selectedAdapter.notifyDataSetChanged();
                if (AppConfig.imagePaths.size() < AppConfig.shareCount) {
                    txtNoteDone.setVisibility(View.VISIBLE);
                    txtDone.setVisibility(View.GONE);
                } else {
                    txtNoteDone.setVisibility(View.GONE);
                    txtDone.setVisibility(View.VISIBLE);
                }
            }
        });
        subRecycler.setAdapter(subTimelineAdapter);

        mContext = GalleryNewActivity.this.getApplicationContext();
        // getAlbums runs synchronously here on the main thread, so the folder list is complete
        // before its adapter is built.
        this.buckets = getAlbums(mContext);
        bucketAdapter = new BucketAdapter(getApplicationContext(), buckets, new BucketAdapter.OnBucketClickListener() {
            @Override
            public void onBucketClick(View view, int position) {
                bucketRecycler.setVisibility(View.GONE);
                subRecycler.setVisibility(View.GONE);
                // Both lists are hidden and the progress view shown until onMediaLoaded swaps in
                // the grid.
                progress_view.setVisibility(View.VISIBLE);

                // Position 0 is the "All Images" bucket, whose id
                // String.valueOf(Integer.MIN_VALUE) makes MediaQueryTask query without a folder
                // filter.
                final BucketItem item = (BucketItem) buckets.get(position);
                // Set before the task starts, because doInBackground reads this field rather than
                // taking the id as an argument.
                selectedBucketId = item.bucketId;
                txtHeader.setText("" + item.name);
                new MediaQueryTask(getContentResolver(), GalleryNewActivity.this).execute(new String[0]);
            }
        });
        bucketRecycler.setAdapter(bucketAdapter);

        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection Done only shows a toast and changes no state.
                if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                    int timerTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int timePrefs = timerTime - prefs.getInt("mytime");

                    if (AppConfig.isPremium) {
                        if (timePrefs >= AppConfig.defaultFrameRate) {
                            if (AppConfig.interstitialAd != null) {
                                // Same cooldown and interstitial gating as Back, using the same
                                // "mytime" preference.
                                if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                                    AppConfig.adsEnabled = true;
                                    AppConfig.interstitialAd.show(GalleryNewActivity.this);
                                }
                                // As with Back, clearing state and opening the editor wait for
                                // interstitialAd to invoke onAdDismissedFullScreenContent().
                                // If it never does, Done has no
                                // further effect.
                                AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {

                                        AppConfig.loadInterstitialAd(getApplicationContext());
                                        AppConfig.adsEnabled = false;
                                        int timerTime1 = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                        prefs.putInt("mytime", timerTime1);
                                        // The same reset appears in all four branches below and
                                        // must stay identical in each. The three lists are cleared
                                        // only when editCount differs from cropIndex; then
                                        // editCount takes cropIndex, so a second Done with
                                        // cropIndex unchanged keeps them. imageSizes is always
                                        // cleared.
                                        if (AppConfig.editCount != AppConfig.cropIndex) {
                                            AppConfig.thumbnails = new ArrayList<>();
                                            AppConfig.imageIds = new ArrayList<>();
                                            AppConfig.imageNames = new ArrayList<>();
                                        }
                                        AppConfig.imageSizes = new ArrayList<>();
                                        AppConfig.editCount = AppConfig.cropIndex;
                                        // The Music folder under the app's files directory is
                                        // deleted recursively if it exists, before the editor
                                        // opens.
                                        AppConfig.outputFile = new File(getApplicationContext().getFilesDir() + "/Music");
                                        if (AppConfig.outputFile.exists()) {
                                            AppConfig.deleteRecursive(AppConfig.outputFile);
                                        }
                                        // The editor starts at index 0 on every entry from this
                                        // screen.
                                        MainEditActivity.selectedIndex = 0;
                                        GalleryNewActivity.this.startActivity(new Intent(getApplicationContext(), MainEditActivity.class));
                                    }
                                });
                            } else {
                                // No interstitial is ready: one is requested and the editor opens
                                // at once, without restarting "mytime".
                                AppConfig.loadInterstitialAd(getApplicationContext());
                                AppConfig.adsEnabled = false;
                                if (AppConfig.editCount != AppConfig.cropIndex) {
                                    AppConfig.thumbnails = new ArrayList<>();
                                    AppConfig.imageIds = new ArrayList<>();
                                    AppConfig.imageNames = new ArrayList<>();
                                }
                                AppConfig.imageSizes = new ArrayList<>();
                                AppConfig.editCount = AppConfig.cropIndex;
                                AppConfig.outputFile = new File(getApplicationContext().getFilesDir() + "/Music");
                                if (AppConfig.outputFile.exists()) {
                                    AppConfig.deleteRecursive(AppConfig.outputFile);
                                }
                                MainEditActivity.selectedIndex = 0;
                                GalleryNewActivity.this.startActivity(new Intent(getApplicationContext(), MainEditActivity.class));
                            }
                        } else {
                            AppConfig.adsEnabled = false;
                            if (AppConfig.editCount != AppConfig.cropIndex) {
                                AppConfig.thumbnails = new ArrayList<>();
                                AppConfig.imageIds = new ArrayList<>();
                                AppConfig.imageNames = new ArrayList<>();
                            }
                            AppConfig.imageSizes = new ArrayList<>();
                            AppConfig.editCount = AppConfig.cropIndex;
                            AppConfig.outputFile = new File(getApplicationContext().getFilesDir() + "/Music");
                            if (AppConfig.outputFile.exists()) {
                                AppConfig.deleteRecursive(AppConfig.outputFile);
                            }
                            MainEditActivity.selectedIndex = 0;
                            GalleryNewActivity.this.startActivity(new Intent(getApplicationContext(), MainEditActivity.class));
                        }

                    } else {
                        AppConfig.adsEnabled = false;
                        if (AppConfig.editCount != AppConfig.cropIndex) {
                            AppConfig.thumbnails = new ArrayList<>();
                            AppConfig.imageIds = new ArrayList<>();
                            AppConfig.imageNames = new ArrayList<>();
                        }
                        AppConfig.imageSizes = new ArrayList<>();
                        AppConfig.editCount = AppConfig.cropIndex;
                        AppConfig.outputFile = new File(getApplicationContext().getFilesDir() + "/Music");
                        if (AppConfig.outputFile.exists()) {
                            AppConfig.deleteRecursive(AppConfig.outputFile);
                        }
                        MainEditActivity.selectedIndex = 0;
                        GalleryNewActivity.this.startActivity(new Intent(getApplicationContext(), MainEditActivity.class));
                    }

                } else {
                    Toast.makeText(GalleryNewActivity.this, "Connect Your Internet.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back arrow goes through onBackPressed, so it gets the same two-level
                // and ad handling as the system Back.
                GalleryNewActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Gets the albums.
     *
     * @param context the context
     * @return the albums
     */
    private List<Object> getAlbums(Context context) {

        final List<Object> albums = new ArrayList<>();
        final ContentResolver contentResolver = context.getContentResolver();

        final String[] projection = {MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

        // Synthetic bucket for all images. Its id String.valueOf(Integer.MIN_VALUE) is the value
        // MediaQueryTask treats as "no filter".
        final BucketItem allImagesBucket = new BucketItem();
        allImagesBucket.bucketId = String.valueOf(Integer.MIN_VALUE);
        allImagesBucket.name = "All Images";

        Uri uriExternal = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection1 = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
        Cursor countCursor = contentResolver.query(uriExternal, projection1, null, null, null);
        // The count stays at BucketItem's default when the query returns null or no rows.
        if (countCursor != null && countCursor.getCount() > 0) {
            allImagesBucket.count = countCursor.getCount();
        }
        if (countCursor != null) {
            countCursor.close();
        }
        albums.add(allImagesBucket);

        Cursor cursor = null;
        try {
            // Rows are ordered newest added first, so the first row's path becomes the "All
            // Images" cover and each folder's cover is its newest image. A query exception leaves
            // cursor null and the list holds only "All Images".
            cursor = contentResolver.query(uriExternal, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        } catch (Exception ignored) {
        }
        if (null != cursor && cursor.getCount() > 0) {
            // moveToFirst and do-while handle the first row as well; the count check above keeps
            // this from running on an empty cursor.
            cursor.moveToFirst();
            do {
                final BucketItem bucketItem = new BucketItem();
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID));
                bucketItem.bucketId = bucketId;
                bucketItem.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                // Only the first row sets this, so the cover stays the newest image overall.
                if (TextUtils.isEmpty(allImagesBucket.path)) {
                    allImagesBucket.path = path;
                }
                // contains() decides, through BucketItem's equality, whether this folder is
                // already listed. Only for a folder not yet listed is the count query run and the
                // item added.
                if (!albums.contains(bucketItem)) {
                    String[] projection2 = {MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};
                    // One extra count query per newly seen folder, filtered by its bucket id.
                    Cursor cursor1 = contentResolver.query(uriExternal, projection2, MediaStore.Images.ImageColumns.BUCKET_ID + "=?", new String[]{bucketId}, null);
                    if (cursor1 != null && cursor1.getCount() > 0) {
                        bucketItem.count = cursor1.getCount();
                    }

                    bucketItem.path = path;
                    albums.add(bucketItem);
                    if (cursor1 != null) {
                        if (!cursor1.isClosed()) {
                            cursor1.close();
                        }
                    }
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

        return albums;
    }

    /**
     * Written by the bucket click handler on the main thread and read, or defaulted, by
     * MediaQueryTask on its background thread.
     */
    public String selectedBucketId;

    public class MediaQueryTask extends AsyncTask {
        /**
         * Images of the folder in date-taken order, with a DateHeader placed before each new day.
         * imageItems holds only the images, and imageMaps maps each "dd-MM-yyyy" day to that day's
         * images.
         */
        public final LinkedList<Object> items = new LinkedList();
        public final LinkedList<ImageItem> imageItems = new LinkedList();
        public final HashMap<String, List<ImageItem>> imageMaps = new HashMap();
        public final ContentResolver resolver;
        public final GalleryListener listener;

        public MediaQueryTask(ContentResolver resolver, GalleryListener listener) {
            this.resolver = resolver;
            this.listener = listener;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // With no folder chosen, the query falls back to all images.
            if (GalleryNewActivity.this.selectedBucketId == null) {
                GalleryNewActivity.this.selectedBucketId = String.valueOf(Integer.MIN_VALUE);
            }

            final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT, MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.ImageColumns.DATE_MODIFIED};


            String[] selectionArgs = null;
            String selection = null;
            // The sentinel id leaves selection and selectionArgs null, so every external image is
            // returned.
            if (!TextUtils.equals(GalleryNewActivity.this.selectedBucketId, String.valueOf(Integer.MIN_VALUE))) {
                selection = MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
                selectionArgs = new String[]{GalleryNewActivity.this.selectedBucketId};
            }
            // Sorting by DATE_TAKEN newest first keeps each day's images consecutive, so a change
            // of date string closes the previous section.
            final Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");

            List<ImageItem> sectionItem = new ArrayList<>();
            String previousDate = null;
            String currentDate;

            if (null != cursor) {

                while (cursor.moveToNext()) {
                    long dateInMillis = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                    // Each row's DATE_TAKEN millis become a "dd-MM-yyyy" string in Locale.US;
                    // equal strings mean the same day section.
                    currentDate = dateFormat.format(new Date(dateInMillis));
                    // The first row adds a header and sets previousDate, so the inequality check
                    // below passes for it.
                    if (previousDate == null) {
                        addDateHeader(dateInMillis, currentDate);
                        previousDate = currentDate;
                    }

                    // A new day adds a header and stores the finished section. For rows taken on
                    // day A, day A, then day B, items gets a header, two images, a header and one
                    // image, and imageMaps gets A with two images and B with one.
                    if (!previousDate.equals(currentDate)) {
                        addDateHeader(dateInMillis, currentDate);
                        if (!sectionItem.isEmpty()) {
                            imageMaps.put(previousDate, sectionItem);
                        }
                        sectionItem = new ArrayList<>();
                        previousDate = currentDate;
                    }
                    final ImageItem imageItem = new ImageItem();

                    imageItem.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    imageItem.title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                    imageItem.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    imageItem.bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    imageItem.bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    imageItem.mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                    imageItem.dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    imageItem.dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                    imageItem.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    imageItem.width = 0;
                    imageItem.height = 0;

                    // Every image goes into all three collections at once, so items and imageItems
                    // keep the same image order.
                    items.add(imageItem);
                    imageItems.add(imageItem);
                    sectionItem.add(imageItem);
                }
                // The last day's section is stored here, because no following row triggers the
                // date-change branch for it.
                if (!sectionItem.isEmpty()) {
                    imageMaps.put(previousDate, sectionItem);
                }
                // With a null cursor the three collections stay empty and onMediaLoaded shows an
                // empty grid.
                cursor.close();
            }
            return null;
        }

        public final void addDateHeader(long dateInMillis, String headerText) {
            final DateHeader dateHeader = new DateHeader();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateInMillis);
            if (!DateUtils.isToday(dateInMillis) && !DateUtils.isYesterday(dateInMillis)) {
                DateFormat.format("MMMM dd yyyy", calendar).toString();
            }
            // The header goes into items at the current position, so it comes before the images of
            // its day.
            items.add(dateHeader);
        }

        @Override
        public void onPostExecute(Object o) {
            // doInBackground always returns null, so the cast passes null. This runs on the main
            // thread, and the listener, which is the activity, then updates its views.
            super.onPostExecute((String) o);
            listener.onMediaLoaded(items, imageMaps, imageItems);
        }
    }
}

/*
 * Shows a horizontally paged list of theme videos, plays the centred one, and keeps a category
 * list and a tab strip in step with it. onCreate reads the theme list and start page from the
 * launching intent, binds the views, and builds both adapters over that one shared list. It also
 * copies a bundled blank audio asset into app storage and attaches a pager snap to the video list.
 * A scroll listener turns the scroll offset into a page index; on each page change it releases the
 * old player, builds a new one for that item and binds it to the page's player view. Player state
 * callbacks drive the loading card, the make-video button and the thumbnail, while lifecycle
 * methods pause or release the single static player.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import app.ui.ForTextTabListener;
import app.ui.TrendTabListener;
import app.ui.LoveTabListener;
import app.ui.MagTabListener;
import app.ui.FunTabListener;
import app.ui.PopTabListener;
import app.ui.CategoryAdapter;
import app.ui.MainGalleryClickListener;
import app.ui.MainActivityCallback;
import app.ui.MainTouchListener;
import app.ui.VariableStore;
import app.ui.ThemeItem;
import app.ui.AppConfig;
import app.ui.HomeAdapter;
import app.ui.MainActivityListener;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;

import com.airbnb.lottie.LottieAnimationView;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainPageFragment.CenterZoomLayoutManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each new player gets this activity as its event listener, and the old player loses it before
 * release, so the state callbacks below react only to the current page's player.
 */
public class MainActivity extends AppCompatActivity implements Player.EventListener {
    public RecyclerView videoRecycler, categoryRecycler;
    /**
     * Static, so other classes can reach the button and the loading animation without a reference
     * to this activity; each new instance's onCreate overwrites them.
     */
    public static RelativeLayout makeVideoButton;
    public RelativeLayout bannerLayout;
    public CardView loadingCard;
    public TextView pictureNeededText;
    public static LottieAnimationView loadingAnimation;
    /**
     * Replaced in onCreate by the intent's list; both adapters and the scroll listener index into
     * it by page position.
     */
    public static ArrayList<ThemeItem> videoList = new ArrayList<>();
    public TextView forTab, trendTab, loveTab, magicTab, funTab, popTab;
    public RelativeLayout forTabLayout, trendTabLayout, loveTabLayout, magicTabLayout, funTabLayout, popTabLayout;
    public ImageView settingsButton;
    public PlayerView playerView;
    public ImageView thumbView;
    /**
     * A selectedPosition of -1 matches no page, so the first onScrolled call that sees a nonzero
     * width treats the current page as new and loads its player.
     */
    public int selectedPosition = -1, lastPosition = 0;
    /**
     * The disk cache is created lazily on the first attached page and then kept for the life of
     * the process, shared by every instance of this activity.
     */
    public static SimpleCache videoCache;

    /**
     * Starts true and is set false on the first page change. Because it is static it stays false
     * for later instances, and that makes initAdapters reset selectedPosition.
     */
    public static boolean isInitialLoad = true;
    public static Dialog dialog;
    public com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieAnimationView animLottie;

    public Handler handler = new Handler();

    public double scaleFactor = 0;
    /**
     * Holds the last value given to updatePlayback; each newly built player takes it as its
     * play-when-ready flag.
     */
    public boolean playWhenReady;
    /**
     * The one player in use. A page change or onDestroy releases it, while pause, stop and back
     * only stop playback.
     */
    public static SimpleExoPlayer exoPlayer;
    public HomeAdapter videoAdapter;
    public ThemeItem selectedItem;
    public CategoryAdapter categoryAdapter;
    public CenterZoomLayoutManager centerZoomLayoutManager;
    public LinearLayoutManager categoryLayoutManager;
    /**
     * Set at the start of onCreate; initAdapters passes it to both adapters, so it must be
     * assigned before that call.
     */
    public static MainActivity instance;
    /**
     * The page index from the intent, default 0, scrolled to right after the snap helper is
     * attached.
     */
    public int initialPosition;

    public VariableStore appHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        instance = this;
        appHelper = new VariableStore(getApplicationContext());
        videoList = new ArrayList<>();
        // Callers must put an ArrayList<ThemeItem> under CAT_ARRAY. Whatever the extra holds
        // replaces the empty list created above, and both adapters share this same list.
        videoList = (ArrayList<ThemeItem>) getIntent().getSerializableExtra("CAT_ARRAY");
        initialPosition = getIntent().getIntExtra("CAT_ARRAY_POS", 0);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width and height in pixels are stored in the shared AppConfig fields cropLeft
        // and cropTop for other code to read.
        AppConfig.cropLeft = displayMetrics.widthPixels;
        AppConfig.cropTop = displayMetrics.heightPixels;

        bannerLayout = findViewById(R.id.google_banner);
        videoRecycler = findViewById(R.id.recylerview);
        categoryRecycler = findViewById(R.id.recylerCat);
        settingsButton = findViewById(R.id.list);
        pictureNeededText = findViewById(R.id.txt_image);
        loadingAnimation = findViewById(R.id.data_loading);
        loadingCard = findViewById(R.id.video_loading);
        forTab = findViewById(R.id.fortxt);
        trendTab = findViewById(R.id.trendtxt);
        loveTab = findViewById(R.id.lovetxt);
        magicTab = findViewById(R.id.magtxt);
        funTab = findViewById(R.id.funtxt);
        popTab = findViewById(R.id.poptxt);
        forTabLayout = findViewById(R.id.forrel);
        trendTabLayout = findViewById(R.id.trendrel);
        loveTabLayout = findViewById(R.id.loverel);
        magicTabLayout = findViewById(R.id.magrel);
        funTabLayout = findViewById(R.id.funrel);
        popTabLayout = findViewById(R.id.poprel);

        makeVideoButton = findViewById(R.id.makevideo);
        // The button keeps its space but stays hidden until the
        // playback-state callback first reports 3.
        makeVideoButton.setVisibility(View.INVISIBLE);

        // Must run after every view above is bound, since it touches loadingAnimation,
        // categoryRecycler and videoRecycler.
        initAdapters();

        // Copies the bundled blank.mp3 into files/MusicBlank on every launch in 1024-byte chunks,
        // overwriting any earlier copy. Any failure, such as a missing asset or a directory that
        // cannot be made, is swallowed, so onCreate goes on and the copy may be absent or partial.
        AssetManager assetManager = getApplicationContext().getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open("blank.mp3");
            String outDir = getFilesDir() + "/MusicBlank";
            File dir = new File(outDir);
            if (!dir.exists()) {
                dir.mkdirs();
                outDir = getFilesDir() + "/MusicBlank";
            }

            out = new FileOutputStream(outDir + "/blank.mp3");
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Both streams are closed here whatever happened above; if closing the input throws,
            // the output close is skipped.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Each tab text gets its own listener built with this activity.
        forTab.setOnClickListener(new ForTextTabListener(this));
        trendTab.setOnClickListener(new TrendTabListener(this));
        loveTab.setOnClickListener(new LoveTabListener(this));
        magicTab.setOnClickListener(new MagTabListener(this));
        funTab.setOnClickListener(new FunTabListener(this));
        popTab.setOnClickListener(new PopTabListener(this));
        // Taps on the make-video button go to MainGalleryClickListener, which is given this
        // activity.
        makeVideoButton.setOnClickListener(new MainGalleryClickListener(this));

        // The first tab starts selected, so its indicator is the only one showing on launch.
        selectTab("fortxt");

        // Both lists scroll horizontally. The video list uses the zooming layout manager, whose
        // findViewByPosition the scroll listener relies on.
        centerZoomLayoutManager = new CenterZoomLayoutManager(getApplicationContext(), CenterZoomLayoutManager.HORIZONTAL, false);
        videoRecycler.setLayoutManager(centerZoomLayoutManager);
        categoryLayoutManager = new LinearLayoutManager(getApplicationContext(), CenterZoomLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(categoryLayoutManager);

        videoRecycler.setHasFixedSize(false);
        // The pager snap makes each fling or drag settle on one full-width page, which is what
        // lets the scroll offset divided by the width yield a page index.
        SnapHelper snapHelper = new PagerSnapHelper();
        // Attach the pager snap helper to the video list
        RecyclerView attachedRecycler = snapHelper.mRecyclerView;
        // If the helper was attached to another list, its scroll and fling listeners are removed
        // there first. Attaching to a list that already has a fling listener throws
        // IllegalStateException, and after attaching, the helper snaps any view already laid out
        // into place.
        if (attachedRecycler != videoRecycler) {
            if (attachedRecycler != null) {
                List<RecyclerView.OnScrollListener> scrollListeners = attachedRecycler.mScrollListeners;
                if (scrollListeners != null) {
                    scrollListeners.remove(snapHelper.mScrollListener);
                }
                snapHelper.mRecyclerView.setOnFlingListener(null);
            }
            snapHelper.mRecyclerView = videoRecycler;
            if (videoRecycler != null) {
                if (videoRecycler.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                snapHelper.mRecyclerView.addOnScrollListener(snapHelper.mScrollListener);
                snapHelper.mRecyclerView.setOnFlingListener(snapHelper);
                new Scroller(snapHelper.mRecyclerView.getContext(), new DecelerateInterpolator());
                snapHelper.snapToTargetExistingView();
            }
        }
        // Moves to the page chosen by the caller; the playing page is later derived from the
        // scroll offset, not from this call.
        videoRecycler.scrollToPosition(initialPosition);
        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Before layout the width is 0, and dividing by it would throw, so nothing happens
                // until the list has a size.
                if (recyclerView.getWidth() == 0) {
                    return;
                }
                // Integer division picks the page whose left edge was last passed. With a width of
                // 1080, an offset of 2160 gives page 2 and an offset of 1500 gives page 1, so a
                // half-finished drag may already count as the next page.
                int currentPosition = recyclerView.computeHorizontalScrollOffset() / recyclerView.getWidth();

                // The body runs once per page change, not once per scroll event.
                if (currentPosition != selectedPosition) {
                    // Sets the stored flag to true before the new player exists, so the player
                    // built below is told to play; the old player is released just after.
                    updatePlayback(true);

                    selectedPosition = currentPosition;
                    if (exoPlayer != null) {
                        exoPlayer.player.removeListener(MainActivity.this);
                        exoPlayer.release();
                    }
                    int position = selectedPosition;
                    // The chosen page index is published in the shared AppConfig.cropIndex before
                    // the category list is refreshed and scrolled to the same index.
                    AppConfig.cropIndex = position;

                    // Shown here and hidden again by onPlayerStateChanged once the new player
                    // reports state 3.
                    loadingCard.setVisibility(View.VISIBLE);
                    isInitialLoad = false;

                    selectedItem = videoList.get(position);
                    pictureNeededText.setText("Picture needed: " + selectedItem.pictureCount);
                    categoryAdapter.notifyDataSetChanged();
                    categoryRecycler.scrollToPosition(position);
                    Context context = getApplicationContext();
                    // A fresh player is built for each page, first prepared with a plain data
                    // source for the item's URL.
                    DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
                    DefaultLoadControl loadControl = new DefaultLoadControl();
                    SimpleExoPlayer player = new SimpleExoPlayer(
                            renderersFactory,
                            trackSelector,
                            loadControl,
                            null);
                    DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                            Util.getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name)));
                    Uri videoUri = Uri.parse(selectedItem.videoUrl);
                    String videoURL = selectedItem.videoUrl;

                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    ExtractorMediaSource videoSource = new ExtractorMediaSource(videoUri,
                            mediaDataSourceFactory, extractorsFactory, -1, null, 1024 * 1024, null, null);
                    player.prepare(videoSource, true, true);
                    player.player.setRepeatMode(2);
                    player.player.addListener(MainActivity.this);
                    // Kept even when the page's view is not attached, so the next page change or
                    // onDestroy releases it.
                    exoPlayer = player;
                    // Null when the page's view is not laid out yet, for example right after a
                    // long jump. In that case no view is bound, no touch listener is set and the
                    // cached source is not used.
                    View centerView = centerZoomLayoutManager.findViewByPosition(position);

                    // playerView and thumbView change, and the player is shown and played, only
                    // when the view at this position is attached.
                    if (centerView != null) {
                        playerView = centerView.findViewById(R.id.playerview);
                        thumbView = centerView.findViewById(R.id.thumb);
                        playerView.setPlayer(player);
                        player.player.setPlayWhenReady(playWhenReady);

                        // The cache folder "Tikly" sits under the app cache directory, and its
                        // evictor drops the least recently used entries once the total passes
                        // 105728640 bytes.
                        if (videoCache == null) {
                            File cacheDir = new File(getApplicationContext().getCacheDir(), "Tikly");
                            cacheDir.mkdirs();
                            videoCache = new SimpleCache(cacheDir, new LeastRecentlyUsedCacheEvictor(105728640L));
                        }

                        // Prepare again, reading through the disk cache when one is available
                        Context cacheContext = getApplicationContext();
                        Uri cachedUri = Uri.parse(videoURL);
                        DataSource.Factory cachedDataSourceFactory;
                        if (videoCache != null) {
                            cachedDataSourceFactory = new CacheDataSourceFactory(videoCache,
                                    new DefaultHttpDataSourceFactory(Util.getUserAgent(cacheContext, "Tikly")));
                        } else {
                            cachedDataSourceFactory = new DefaultDataSourceFactory(cacheContext,
                                    Util.getUserAgent(cacheContext, "Tikly"));
                        }
                        player.prepare(new ExtractorMediaSource(cachedUri,
                                cachedDataSourceFactory, new DefaultExtractorsFactory(), -1, null, 1024 * 1024, null, null), true, true);
                        // Touches on the player view go to MainTouchListener together with this
                        // player.
                        MainTouchListener touchListener = new MainTouchListener(MainActivity.this, player);
                        playerView.setOnTouchListener(touchListener);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            }
        });

        // The settings screen opens on top of this one.
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Settings.class);
                startActivity(intent);
            }
        });
        animLottie = findViewById(R.id.animlottie);

    }

    /**
     * Builds both adapters over the shared videoList. The loading animation is shown and the
     * category list hidden at the start, then reversed at the end of the same call. After the
     * first page change it resets selectedPosition to -1, so the next scroll event reloads the
     * current page's player.
     */
    public void initAdapters() {
        loadingAnimation.setVisibility(View.VISIBLE);
        categoryRecycler.setVisibility(View.GONE);

        videoAdapter = new HomeAdapter(instance, videoList, new MainActivityListener(this));
        // Stable IDs can only be switched on while no observer is registered, so this must come
        // before setAdapter registers the list as one.
        if (videoAdapter.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        videoAdapter.setHasStableIds(true);

        videoRecycler.setAdapter(videoAdapter);

        categoryAdapter = new CategoryAdapter(instance, videoList, new MainActivityCallback(this));
        categoryRecycler.setAdapter(categoryAdapter);

        loadingAnimation.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);
        if (!isInitialLoad) {
            selectedPosition = -1;

        }
    }

    /**
     * Stores the flag for players built later and applies it at once to the current player; with
     * no player, only the flag changes.
     */
    public void updatePlayback(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (exoPlayer != null && playWhenReady) {
            exoPlayer.player.setPlayWhenReady(true);
        } else if (exoPlayer != null && !playWhenReady) {
            exoPlayer.player.setPlayWhenReady(false);
        }
    }

    /**
     * Pauses playback first, then goes back as usual.
     */
    @Override
    public void onBackPressed() {
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(false);
        }
        super.onBackPressed();
    }

    /**
     * Each known tab key shows only its own indicator layout and colours only its own text white,
     * greying the rest. The checks are independent ifs, so an unknown key changes nothing and a
     * null key throws.
     */
    public final void selectTab(String Tab) {
        if (Tab.equals("fortxt")) {
            forTabLayout.setVisibility(View.VISIBLE);
            trendTabLayout.setVisibility(View.GONE);
            loveTabLayout.setVisibility(View.GONE);
            magicTabLayout.setVisibility(View.GONE);
            funTabLayout.setVisibility(View.GONE);
            popTabLayout.setVisibility(View.GONE);
            forTab.setTextColor(getResources().getColor(R.color.white));
            trendTab.setTextColor(getResources().getColor(R.color.grayy));
            loveTab.setTextColor(getResources().getColor(R.color.grayy));
            magicTab.setTextColor(getResources().getColor(R.color.grayy));
            funTab.setTextColor(getResources().getColor(R.color.grayy));
            popTab.setTextColor(getResources().getColor(R.color.grayy));
        }

        if (Tab.equals("trendtxt")) {
            forTabLayout.setVisibility(View.GONE);
            trendTabLayout.setVisibility(View.VISIBLE);
            loveTabLayout.setVisibility(View.GONE);
            magicTabLayout.setVisibility(View.GONE);
            funTabLayout.setVisibility(View.GONE);
            popTabLayout.setVisibility(View.GONE);
            forTab.setTextColor(getResources().getColor(R.color.grayy));
            trendTab.setTextColor(getResources().getColor(R.color.white));
            loveTab.setTextColor(getResources().getColor(R.color.grayy));
            magicTab.setTextColor(getResources().getColor(R.color.grayy));
            funTab.setTextColor(getResources().getColor(R.color.grayy));
            popTab.setTextColor(getResources().getColor(R.color.grayy));
        }

        if (Tab.equals("lovetxt")) {
            forTabLayout.setVisibility(View.GONE);
            trendTabLayout.setVisibility(View.GONE);
            loveTabLayout.setVisibility(View.VISIBLE);
            magicTabLayout.setVisibility(View.GONE);
            funTabLayout.setVisibility(View.GONE);
            popTabLayout.setVisibility(View.GONE);
            forTab.setTextColor(getResources().getColor(R.color.grayy));
            trendTab.setTextColor(getResources().getColor(R.color.grayy));
            loveTab.setTextColor(getResources().getColor(R.color.white));
            magicTab.setTextColor(getResources().getColor(R.color.grayy));
            funTab.setTextColor(getResources().getColor(R.color.grayy));
            popTab.setTextColor(getResources().getColor(R.color.grayy));
        }

        if (Tab.equals("magtxt")) {
            forTabLayout.setVisibility(View.GONE);
            trendTabLayout.setVisibility(View.GONE);
            loveTabLayout.setVisibility(View.GONE);
            magicTabLayout.setVisibility(View.VISIBLE);
            funTabLayout.setVisibility(View.GONE);
            popTabLayout.setVisibility(View.GONE);
            forTab.setTextColor(getResources().getColor(R.color.grayy));
            trendTab.setTextColor(getResources().getColor(R.color.grayy));
            loveTab.setTextColor(getResources().getColor(R.color.grayy));
            magicTab.setTextColor(getResources().getColor(R.color.white));
            funTab.setTextColor(getResources().getColor(R.color.grayy));
            popTab.setTextColor(getResources().getColor(R.color.grayy));
        }

        if (Tab.equals("funtxt")) {
            forTabLayout.setVisibility(View.GONE);
            trendTabLayout.setVisibility(View.GONE);
            loveTabLayout.setVisibility(View.GONE);
            magicTabLayout.setVisibility(View.GONE);
            funTabLayout.setVisibility(View.VISIBLE);
            popTabLayout.setVisibility(View.GONE);
            forTab.setTextColor(getResources().getColor(R.color.grayy));
            trendTab.setTextColor(getResources().getColor(R.color.grayy));
            loveTab.setTextColor(getResources().getColor(R.color.grayy));
            magicTab.setTextColor(getResources().getColor(R.color.grayy));
            funTab.setTextColor(getResources().getColor(R.color.white));
            popTab.setTextColor(getResources().getColor(R.color.grayy));
        }

        if (Tab.equals("poptxt")) {
            forTabLayout.setVisibility(View.GONE);
            trendTabLayout.setVisibility(View.GONE);
            loveTabLayout.setVisibility(View.GONE);
            magicTabLayout.setVisibility(View.GONE);
            funTabLayout.setVisibility(View.GONE);
            popTabLayout.setVisibility(View.VISIBLE);
            forTab.setTextColor(getResources().getColor(R.color.grayy));
            trendTab.setTextColor(getResources().getColor(R.color.grayy));
            loveTab.setTextColor(getResources().getColor(R.color.grayy));
            magicTab.setTextColor(getResources().getColor(R.color.grayy));
            funTab.setTextColor(getResources().getColor(R.color.grayy));
            popTab.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * These player callbacks, and the ones below without a body, are required by
     * Player.EventListener and do nothing.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    /**
     * State 2 shows the loading card. State 3 hides it, reveals the make-video button and hides
     * the page thumbnail if one was bound. Any other state leaves the views as they were.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case 2:
                loadingCard.setVisibility(View.VISIBLE);
                break;
            case 3:
                loadingCard.setVisibility(View.GONE);
                makeVideoButton.setVisibility(View.VISIBLE);
                // thumbView stays null until a page with an attached view has been loaded.
                if (thumbView != null)
                    thumbView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    /**
     * Loads a banner ad into the banner layout when AppConfig.loadCallback is null, and otherwise
     * calls App.showBannerAd on the same layout.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.loadCallback == null) {
            App.loadBannerAd(getApplicationContext(), bannerLayout);
        } else {
            App.showBannerAd(bannerLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            exoPlayer.player.setPlayWhenReady(false);
        }
    }


}

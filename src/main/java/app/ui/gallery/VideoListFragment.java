/*
 * Shows one category's themes in a two-column staggered grid. On creation it either reuses the
 * category's cached GetDataActivity lists or posts a CategoryRequest, whose ThemeDataListener
 * fills them and calls setupAdapter. setupAdapter inserts Integer placeholders into the shared
 * list on the first call across all instances, then binds a VideoAdapter over it. loadTimer,
 * started after that, polls every 100 ms for up to 10 s: it requests a native ad when none is
 * stored, and once one is stored it writes the ad into the placeholder slots and redraws.
 */
package app.ui.gallery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.ui.AppConfig;
import app.ui.ThemeItem;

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
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

public class VideoListFragment extends Fragment {

    /**
     * Static, so every instance shares it: only the first setupAdapter call inserts placeholders,
     * and later categories get none.
     */
    public static boolean adPlaceholdersAdded = false;

    public View rootView;
    /**
     * Either this fragment's own list, filled by ThemeDataListener, or the cached
     * GetDataActivity.dataItems list itself when the category was already loaded.
     */
    public ArrayList<ThemeItem> videoItems = new ArrayList<>();
    public CardView loadingCard;
    public RecyclerView videoList;
    public int categoryIndex; // current category index
    public VideoAdapter adapter;
    public StaggeredGridLayoutManager gridLayout;

    public CountDownTimer loadTimer = new CountDownTimer(10000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The load needs both no stored ad and isFromGallery still false. Setting
            // isFromGallery right away keeps later ticks from starting a second load.
            if (AppConfig.interstitialCallback == null) {
                if (!AppConfig.isFromGallery) {
                    AppConfig.isFromGallery = true;

                    // build a native ad loader and request an ad
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    String adUnitId = AppConfig.secondaryAdUnitId;
                    // Throws NullPointerException with this message when the fragment is detached
                    // and getActivity returns null.
                    Preconditions.checkNotNull(activity, "context cannot be null");
                    ir clientApi = kr.f.b;
                    k60 adapterCreator = new k60();
                    bs builder = (bs) new dr(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                    AdLoadedListener loadedListener = new AdLoadedListener(VideoListFragment.this);
                    // Both listener hookups swallow RemoteException, so the load goes ahead even
                    // if a listener could not be attached.
                    try {
                        builder.i1(new p90(loadedListener));
                    } catch (RemoteException e) {
                    }
                    AdLoadFailListener failListener = new AdLoadFailListener(VideoListFragment.this);
                    try {
                        builder.t1(new bq(failListener));
                    } catch (RemoteException e) {
                    }
                    AdLoader loader;
                    try {
                        // If building the loader throws, a loader built from fallback objects is
                        // used instead.
                        loader = new AdLoader(activity, builder.b(), jq.a);
                    } catch (RemoteException e) {
                        mu fallback = new mu();
                        loader = new AdLoader(activity, new lu(fallback), jq.a);
                    }
                    xt requestBuilder = new xt();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    yt adRequest = new yt(requestBuilder);
                    try {
                        // A failed send is ignored, and the timer keeps ticking to its 10 s end
                        // unless interstitialCallback gets set.
                        loader.c_4.k0(loader.a.a(loader.b, adRequest));
                    } catch (RemoteException e) {
                    }
                }
            } else {
                // This walk matches the one in setupAdapter, so set() lands on the Integer
                // placeholders at 2, 9, 16, …; a category that got none keeps its themes there.
                int adsAdded = 6;
                for (int i = 0; i < GetDataActivity.dataObjects.get(categoryIndex).size(); ++i) {
                    if (adsAdded == 8) {
                        if (GetDataActivity.dataObjects.get(categoryIndex).get(i) instanceof Integer)
                            GetDataActivity.dataObjects.get(categoryIndex).set(i, AppConfig.interstitialCallback);
                        adsAdded = 1;
                    }
                    adsAdded += 1;
                }
                // Cancelling after one pass places the ad once. The adapter exists here because
                // the timer is only started after setupAdapter.
                loadTimer.cancel();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFinish() {
            loadTimer.cancel();
        }
    };
    /**
     * Theme names in the same order as videoItems; VideoAdapter looks up a clicked theme's index
     * here.
     */
    public ArrayList<String> themeNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        categoryIndex = getArguments().getInt("someInt", 0);
        videoList = rootView.findViewById(R.id.ListVideo);
        loadingCard = rootView.findViewById(R.id.loading);
        loadingCard.setVisibility(View.VISIBLE);

        gridLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayout.mAutoMeasure = true;
        videoList.setLayoutManager(gridLayout);

        // Here get data of categories.....
        if (GetDataActivity.dataObjects != null) {
            if (GetDataActivity.dataObjects.get(categoryIndex) != null) {
                if (GetDataActivity.dataObjects.get(categoryIndex).size() == 0) {
                    try {
                        String categoryName = GetDataActivity.titles.get(categoryIndex);
                        CategoryRequest jsonObjReq = new CategoryRequest(this,
                                Request.Method.POST, AppConfig.picSlideUrl, new ThemeDataListener(VideoListFragment.this), new IgnoreErrorListener(VideoListFragment.this), categoryName);
                        // Any exception while building or queuing the request is swallowed, and
                        // the loading card stays visible.
                        Volley.newRequestQueue(getContext()).add(jsonObjReq);
                    } catch (Exception ex) {

                    }
                } else {
                    if (GetDataActivity.dataItems.get(categoryIndex) != null) {
                        if (GetDataActivity.dataStrings.get(categoryIndex) != null) {
                            // These assignments share the cached lists instead of copying them, so
                            // the fragment and GetDataActivity edit the same objects.
                            videoItems = GetDataActivity.dataItems.get(categoryIndex);
                            themeNames = GetDataActivity.dataStrings.get(categoryIndex);
                            setupAdapter();
                        }
                    }
                }
            }
        }

        return rootView;
    }

    public void setupAdapter() {
        loadingCard.setVisibility(View.GONE);

        if (!adPlaceholdersAdded) {
            adPlaceholdersAdded = true;
            // add(i, 0) inserts an Integer and shifts later items right, and the loop re-reads
            // size on each pass. With 13 themes, inserts land at 2 and 9, giving 15 entries: 2
            // themes, a placeholder, 6 themes, a placeholder, then 5 themes.
            int adsAdded = 6;
            for (int i = 0; i < GetDataActivity.dataObjects.get(categoryIndex).size(); ++i) {
                if (adsAdded == 8) {
                    GetDataActivity.dataObjects.get(categoryIndex).add(i, 0);
                    adsAdded = 1;
                }
                adsAdded += 1;
            }
        }

        // The adapter gets the shared list itself, so later set calls from onTick and
        // AdLoadedListener reach it.
        adapter = new VideoAdapter(getContext(), GetDataActivity.dataObjects.get(categoryIndex), new ItemClickHandler(this));

        // A freshly built adapter has no observers yet, so stable IDs can be turned on before
        // setAdapter registers one.
        if (!adapter.hasObservers()) {
            adapter.setHasStableIds(true);
        } else {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }

        videoList.setAdapter(adapter);
    }
}

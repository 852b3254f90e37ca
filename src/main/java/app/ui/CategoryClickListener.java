/*
 * Handles a click on a category thumbnail by counting clicks in the activity's lastPosition field.
 * On most clicks it selects the category at once: it scrolls the video list to the position,
 * stores the position as AppConfig.cropIndex, refreshes the category adapter and scrolls the
 * category list. On each counted Nth click it resets the counter, and when isPremium is set and an
 * interstitial is loaded it may show that ad instead of selecting. A stored "First" flag picks N.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.concurrent.TimeUnit;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(final CategoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener the click is ignored entirely, and the counter does not advance.
        if (adapter.listener != null) {
            final int pos = position;

            final CategoryAdapter.OnCategoryClickListener listener = adapter.listener;
            final ThemeItem item = adapter.items.get(pos);
            MainActivityCallback callback = (MainActivityCallback) listener;
            final Lifecycle.State startedState = Lifecycle.State.STARTED;
            // A new VariableStore is built from the application context on each click. Its "First"
            // and "mytime" values persist between clicks.
            final VariableStore store = new VariableStore(callback.activity.getApplicationContext());

            // An interstitial is shown on every 4th click at first, afterwards on every 2nd click
            if(store.getString("First").equals("true")){
                // The counter is one field of the activity shared by all positions, so clicks on
                // different categories add up. Starting from 0, clicks 1 to 3 select directly and
                // click 4 takes this branch.
                callback.activity.lastPosition++;
                if (callback.activity.lastPosition == 4) {
                    callback.activity.lastPosition = 0;
                    // Setting "First" to "false" here is the only change of mode. After it, the
                    // else branch counts to 2, so click 6 is the next ad click when counting from
                    // 0.
                    store.putString("First","false");
                    long millis = System.currentTimeMillis();
                    long seconds1 = TimeUnit.MILLISECONDS.toSeconds(millis);
                    int mytime = store.getInt("mytime");
                    // Only with isPremium set does a counted click try the interstitial. Otherwise
                    // it just clears adsEnabled and selects.
                    if (AppConfig.isPremium) {
                        if (AppConfig.interstitialAd != null) {
                            // The ad is shown only while the whole app's process lifecycle is at
                            // least STARTED, meaning one of its activities is visible. In either
                            // case the full-screen callback below is still attached.
                            boolean isResumed = ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(startedState) >= 0;
                            if (isResumed) {
                                AppConfig.adsEnabled = true;
                                AppConfig.interstitialAd.show(callback.activity);
                            }
                            // On this path the method itself does not scroll or change cropIndex.
                            // It passes callback, store and pos to PositionAdListener, and it
                            // attaches that callback after show has been called.
                            AppConfig.interstitialAd.setFullScreenContentCallback(new PositionAdListener(callback, store, pos));
                        } else {
                            // No ad is loaded yet, so it requests one for a later counted click
                            // and selects the category right away.
                            AppConfig.loadInterstitialAd(callback.activity.getApplicationContext());
                            AppConfig.adsEnabled = false;
                            callback.activity.videoRecycler.scrollToPosition(pos);
                            AppConfig.cropIndex = position;
                            callback.activity.categoryAdapter.notifyDataSetChanged();
                            callback.activity.categoryRecycler.scrollToPosition(pos);
                        }
                    } else {
                        AppConfig.adsEnabled = false;
                        callback.activity.videoRecycler.scrollToPosition(pos);
                        AppConfig.cropIndex = position;
                        callback.activity.categoryAdapter.notifyDataSetChanged();
                        callback.activity.categoryRecycler.scrollToPosition(pos);
                    }
                } else {
                    // Order of the selection steps: scroll the videos, set cropIndex, then call
                    // notifyDataSetChanged so CategoryAdapter repaints the highlight, then scroll
                    // the category list.
                    callback.activity.videoRecycler.scrollToPosition(pos);
                    AppConfig.cropIndex = position;
                    callback.activity.categoryAdapter.notifyDataSetChanged();
                    callback.activity.categoryRecycler.scrollToPosition(pos);
                }

            }else {
                // This is the mode after "First" becomes "false". It follows the same steps with a
                // two-click cycle and uses PositionAdCloseListener as the ad callback.
                callback.activity.lastPosition++;
                if (callback.activity.lastPosition == 2) {
                    callback.activity.lastPosition = 0;
                    long millis = System.currentTimeMillis();
                    long seconds1 = TimeUnit.MILLISECONDS.toSeconds(millis);
                    int mytime = store.getInt("mytime");
                    if (AppConfig.isPremium) {
                        if (AppConfig.interstitialAd != null) {
                            boolean isResumed = ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(startedState) >= 0;
                            if (isResumed) {
                                AppConfig.adsEnabled = true;
                                AppConfig.interstitialAd.show(callback.activity);
                            }
                            AppConfig.interstitialAd.setFullScreenContentCallback(new PositionAdCloseListener(callback, store, pos));
                        } else {
                            AppConfig.loadInterstitialAd(callback.activity.getApplicationContext());
                            AppConfig.adsEnabled = false;
                            callback.activity.videoRecycler.scrollToPosition(pos);
                            AppConfig.cropIndex = position;
                            callback.activity.categoryAdapter.notifyDataSetChanged();
                            callback.activity.categoryRecycler.scrollToPosition(pos);
                        }
                    } else {
                        AppConfig.adsEnabled = false;
                        callback.activity.videoRecycler.scrollToPosition(pos);
                        AppConfig.cropIndex = position;
                        callback.activity.categoryAdapter.notifyDataSetChanged();
                        callback.activity.categoryRecycler.scrollToPosition(pos);
                    }
                } else {
                    callback.activity.videoRecycler.scrollToPosition(pos);
                    AppConfig.cropIndex = position;
                    callback.activity.categoryAdapter.notifyDataSetChanged();
                    callback.activity.categoryRecycler.scrollToPosition(pos);
                }

            }

        }
    }
}

/*
 * Lays out the start screen's ad area when the ad-config request fails. AdsConfigResponseListener
 * also calls it with null after a parse error. The error argument is not read. The choice between
 * the medium-rectangle and native-ad layouts rests on whatever backupAdUnitId holds at that
 * moment, and a banner load is always requested.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drarovel.videomaker.app.videoeditor.music.Utils.App;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class StartActivityErrorListener implements Response.ErrorListener {

    public final StartActivity activity;

    public StartActivityErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

        // An empty backupAdUnitId, as left by an "off" reply, selects the native-ad layout.
        if (!AppConfig.backupAdUnitId.equals("")) {
            activity.adsViewsLayout.setVisibility(View.GONE);
            activity.bannerLayout.setVisibility(View.VISIBLE);
            if (AppConfig.showCallback == null) {
                App.loadMediumRectangleAd(activity.getApplicationContext(), activity.mediaRectangleLayout);
            } else {
                App.showMediumRectangleAd(activity.mediaRectangleLayout);
            }
        } else {
            activity.adsViewsLayout.setVisibility(View.VISIBLE);
            activity.bannerLayout.setVisibility(View.GONE);
            activity.loadNativeAd(activity);
        }
        AppConfig.loadCallback = null;
        if (true) {
            App.loadBannerAd(activity.getApplicationContext(), activity.googleBannerLayout);
        } else {
            App.showBannerAd(activity.googleBannerLayout);
        }
    }

}

/*
 * Applies the startup ad configuration fetched with Volley. The JSON reply sets the minimum gap in
 * seconds between interstitials and fills the AppConfig ad unit fields, and then the start
 * screen's ad area is laid out. The layout depends only on backupAdUnitId after the parse. The
 * "off" branch clears that field, so it always leads to the native-ad layout. A reply that fails
 * to parse is handed to StartActivityErrorListener, which repeats the layout steps with the values
 * AppConfig already holds.
 */
package app.ui;

import android.view.View;

import com.android.volley.Response;
import com.drarovel.videomaker.app.videoeditor.music.Utils.App;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsConfigResponseListener implements Response.Listener {

    public final StartActivity activity;

    public AdsConfigResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        try {
            JSONObject object = new JSONObject(response);
            // Each of these three reads throws JSONException on a missing key, and getInt also
            // throws on a non-numeric value. If "data" is the key that is missing,
            // defaultFrameRate has already been replaced when the catch runs.
            String adsStatus = object.getString("ads_status");
            // MainGalleryClickListener compares ads_second with the seconds since the stored
            // "mytime". For example, 30 means an interstitial at most once every 30 seconds.
            AppConfig.defaultFrameRate = object.getInt("ads_second");
            JSONObject jsonObject = object.getJSONObject("data");

            // This is set before the status is checked, so it is true after any reply that parsed
            // this far, whether ads are on or off.
            AppConfig.isAdShowing = true;

            // Any status other than the exact, case-sensitive "on" takes the else branch.
            if (adsStatus.equals("on")) {

                // Each key below is optional. A missing key or an empty value leaves the field at
                // its previous value. Keys map to fields as written, e.g. google_banner fills
                // videoAdUnitId and google_native fills bannerAdUnitId.
                if (jsonObject.has("google_banner")) {
                    String videoAdUnitId = jsonObject.getString("google_banner");
                    if (!videoAdUnitId.equals("")) {
                        AppConfig.videoAdUnitId = videoAdUnitId;
                    }
                }

                if (jsonObject.has("google_interstitial")) {
                    String primaryAdUnitId = jsonObject.getString("google_interstitial");
                    if (!primaryAdUnitId.equals("")) {
                        AppConfig.primaryAdUnitId = primaryAdUnitId;
                    }
                }

                if (jsonObject.has("google_native")) {
                    String bannerAdUnitId = jsonObject.getString("google_native");
                    if (!bannerAdUnitId.equals("")) {
                        AppConfig.bannerAdUnitId = bannerAdUnitId;
                    }
                }

                if (jsonObject.has("google_interstitial_splash")) {
                    String interstitialAdUnitId = jsonObject.getString("google_interstitial_splash");
                    if (!interstitialAdUnitId.equals("")) {
                        AppConfig.interstitialAdUnitId = interstitialAdUnitId;
                    }
                }

                if (jsonObject.has("google_app_open_splash")) {
                    String rewardedAdUnitId = jsonObject.getString("google_app_open_splash");
                    if (!rewardedAdUnitId.equals("")) {
                        AppConfig.rewardedAdUnitId = rewardedAdUnitId;
                    }
                }

                if (jsonObject.has("google_native_banner")) {
                    String secondaryAdUnitId = jsonObject.getString("google_native_banner");
                    if (!secondaryAdUnitId.equals("")) {
                        AppConfig.secondaryAdUnitId = secondaryAdUnitId;
                    }
                }

                if (jsonObject.has("google_app_open")) {
                    String nativeAdUnitId = jsonObject.getString("google_app_open");
                    if (!nativeAdUnitId.equals("")) {
                        AppConfig.nativeAdUnitId = nativeAdUnitId;
                    }
                }

                if (jsonObject.has("google_interstitial_back")) {
                    String exitAdUnitId = jsonObject.getString("google_interstitial_back");
                    if (!exitAdUnitId.equals("")) {
                        AppConfig.exitAdUnitId = exitAdUnitId;
                    }
                }

                if (jsonObject.has("google_interstitial_back_fail")) {
                    String fallbackAdUnitId = jsonObject.getString("google_interstitial_back_fail");
                    if (!fallbackAdUnitId.equals("")) {
                        AppConfig.fallbackAdUnitId = fallbackAdUnitId;
                    }
                }

                if (jsonObject.has("google_mediam_rectengle")) {
                    String backupAdUnitId = jsonObject.getString("google_mediam_rectengle");
                    if (!backupAdUnitId.equals("")) {
                        AppConfig.backupAdUnitId = backupAdUnitId;
                    }
                }
            } else {
                // With ads off, every id is replaced by a fixed string. fallbackAdUnitId and
                // backupAdUnitId become empty, which sends the layout step below down the
                // native-ad path.
                AppConfig.interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
                AppConfig.nativeAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                AppConfig.rewardedAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
                AppConfig.bannerAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
                AppConfig.secondaryAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
                AppConfig.primaryAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
                AppConfig.exitAdUnitId = "YOUR_BACK_INTERSTITIAL_AD_UNIT_ID";
                AppConfig.fallbackAdUnitId = "";
                AppConfig.videoAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
                AppConfig.backupAdUnitId = "";
            }

            // A non-empty backupAdUnitId hides adsViewsLayout and shows bannerLayout holding a
            // medium rectangle. An empty one does the reverse and loads a native ad instead.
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

            // These are the same steps as StartActivityErrorListener, so the screen matches
            // whether the request succeeds or fails. After a JSONException that listener takes them.
            AppConfig.loadCallback = null;
            App.loadBannerAd(activity.getApplicationContext(), activity.googleBannerLayout);

        } catch (JSONException e) {
            // The error listener does not read its argument, so null is passed. Fields assigned
            // before the exception keep their new values for that listener's layout choice.
            new StartActivityErrorListener(activity).onErrorResponse(null);
        }
    }

}

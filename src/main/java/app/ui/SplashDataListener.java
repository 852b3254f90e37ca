/*
 * Reads the splash JSON and picks the ad unit ids that AppConfig holds before any ad load starts.
 * When ads_status is "on", each listed key in data can replace one AppConfig field. Any other
 * status writes a fixed set of ids instead. Both branches recolor the loading indicator.
 */
package app.ui;

import com.android.volley.Response;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills AppConfig's ad unit ids from the splash response. After a successful parse it calls
 * Splash.loadAd and loadInterstitialAd; after a failed one SplashErrorListener makes them.
 */
public class SplashDataListener implements Response.Listener {
    public final Splash splash;

    public SplashDataListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Object o) {
        // The cast matches what a Volley StringRequest hands its listener; a non-String object
        // would raise ClassCastException, which the JSONException catch does not handle.
        String response = (String) o;
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // ads_status, ads_second and data are required. A missing one throws JSONException,
            // which skips everything below; the catch then goes on as a request error does.
            final String adStatus = jsonObject.getString("ads_status");

            // getInt accepts a number or a numeric string, so ads_second of 5 or "5" both store 5
            // in defaultFrameRate.
            AppConfig.defaultFrameRate = jsonObject.getInt("ads_second");
            final JSONObject jsonObject2 = jsonObject.getJSONObject("data");
            // Set for every response that gets this far, before the status check, so it holds in
            // both branches.
            AppConfig.isAdShowing = true;
            // Only the exact lowercase "on" takes this branch; "ON" or "true" fall to the else
            // branch.
            if (adStatus.equals("on")) {
                splash.loadingIndicator.setIndicatorColor(splash.getResources().getColor(R.color.black));
                // Each block follows one pattern: an absent key skips it, and an empty value
                // leaves the field as it was. For example, data holding only google_banner "x"
                // changes videoAdUnitId alone.
                if (jsonObject2.has("google_banner")) {
                    String google_banner = jsonObject2.getString("google_banner");
                    if (!google_banner.equals(""))
                        AppConfig.videoAdUnitId = google_banner;
                }

                if (jsonObject2.has("google_interstitial")) {
                    String google_interstitial = jsonObject2.getString("google_interstitial");
                    if (!google_interstitial.equals(""))
                        AppConfig.primaryAdUnitId = google_interstitial;
                }

                // Key-to-field pairs are fixed here and differ from the key names: google_native
                // fills bannerAdUnitId, google_interstitial_splash fills interstitialAdUnitId, and
                // google_app_open_splash fills rewardedAdUnitId.
                if (jsonObject2.has("google_native")) {
                    String google_native = jsonObject2.getString("google_native");
                    if (!google_native.equals(""))
                        AppConfig.bannerAdUnitId = google_native;
                }


                if (jsonObject2.has("google_interstitial_splash")) {
                    String google_app_open = jsonObject2.getString("google_interstitial_splash");
                    if (!google_app_open.equals(""))
                        AppConfig.interstitialAdUnitId = google_app_open;
                }

                if (jsonObject2.has("google_app_open_splash")) {
                    String google_reward_interstitial = jsonObject2.getString("google_app_open_splash");
                    if (!google_reward_interstitial.equals(""))
                        AppConfig.rewardedAdUnitId = google_reward_interstitial;
                }

                // google_native_banner fills secondaryAdUnitId and google_app_open fills
                // nativeAdUnitId; the local variable names in these blocks do not follow the keys
                // either.
                if (jsonObject2.has("google_native_banner")) {
                    String google_reward = jsonObject2.getString("google_native_banner");
                    if (!google_reward.equals(""))
                        AppConfig.secondaryAdUnitId = google_reward;
                }

                if (jsonObject2.has("google_app_open")) {
                    String google_appopen = jsonObject2.getString("google_app_open");
                    if (!google_appopen.equals(""))
                        AppConfig.nativeAdUnitId = google_appopen;
                }

                // The three keys below fill exitAdUnitId, fallbackAdUnitId and backupAdUnitId,
                // reusing one temporary name.
                if (jsonObject2.has("google_interstitial_back")) {
                    String google_appopen = jsonObject2.getString("google_interstitial_back");
                    if (!google_appopen.equals(""))
                        AppConfig.exitAdUnitId = google_appopen;
                }
                if (jsonObject2.has("google_interstitial_back_fail")) {
                    String google_appopen = jsonObject2.getString("google_interstitial_back_fail");
                    if (!google_appopen.equals(""))
                        AppConfig.fallbackAdUnitId = google_appopen;
                }

                if (jsonObject2.has("google_mediam_rectengle")) {
                    String google_appopen = jsonObject2.getString("google_mediam_rectengle");
                    if (!google_appopen.equals(""))
                        AppConfig.backupAdUnitId = google_appopen;
                }
            } else {
                // A status other than "on" overwrites ten id fields with fixed values, discarding
                // any earlier ones. The indicator takes main_color instead of black.
                splash.loadingIndicator.setIndicatorColor(splash.getResources().getColor(R.color.main_color));
                AppConfig.interstitialAdUnitId = "YOUR_AD_UNIT_ID_1";
                AppConfig.nativeAdUnitId = "YOUR_AD_UNIT_ID_2";
                AppConfig.rewardedAdUnitId = "YOUR_AD_UNIT_ID_2";
                AppConfig.bannerAdUnitId = "YOUR_AD_UNIT_ID_3";
                AppConfig.secondaryAdUnitId = "YOUR_AD_UNIT_ID_3";
                AppConfig.primaryAdUnitId = "YOUR_AD_UNIT_ID_1";
                AppConfig.exitAdUnitId = "YOUR_AD_UNIT_ID_4";
                AppConfig.fallbackAdUnitId = "";
                AppConfig.videoAdUnitId = "YOUR_AD_UNIT_ID_5";
                AppConfig.backupAdUnitId = "";
            }
            // Runs after either branch, so both ad loads see the ids chosen above.
            Splash.loadAd(splash);
            AppConfig.loadInterstitialAd(splash.getApplicationContext());
        } catch (JSONException e) {
            // Passing null works because SplashErrorListener's handler never reads the error.
            // Fields assigned before the failing read keep their new values, such as
            // defaultFrameRate when only data is missing.
            new SplashErrorListener(splash).onErrorResponse(null);
        }
    }
}

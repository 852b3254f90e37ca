/*
 * Holds app-wide state as public static fields that screens and callbacks read and write directly:
 * the selected images' data, ad objects and ad unit ids, flags for the editor and save flow, and
 * server paths. The values last for the whole process and are shared by every activity. Code in
 * this document builds file paths and ffmpeg commands from appFolderName and audioFilePath, so
 * those must hold values before it runs. loadInterstitialAd fills interstitialAd asynchronously,
 * and ShareAfterSaveCallback later shows the ad and asks for a new one. deleteRecursive and
 * isNetworkAvailable are standalone helpers.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;

public class AppConfig {

    /**
     * CropClickListener reads the entry at the clicked index and passes it to the crop screen, so
     * that index must be within this list.
     */
    public static ArrayList<String> imagePaths = new ArrayList();
    public static ArrayList<Bitmap> thumbnails = new ArrayList();
    public static ArrayList<String> imageNames = new ArrayList();
    public static ArrayList<Integer> imageIds = new ArrayList();
    public static ArrayList<Integer> imageSizes = new ArrayList();
    /**
     * The featured pages read entry 0 and entry 3, each after checking that the list is large
     * enough.
     */
    public static ArrayList<AppItem> featuredApps = new ArrayList();
    public static NativeAd interstitialCallback;
    public static NativeAd rewardCallback;
    /**
     * Set only by the load callbacks in loadInterstitialAd and cleared to null after a failed
     * load; ShareAfterSaveCallback checks for null before showing it.
     */
    public static InterstitialAd interstitialAd;
    public static AdView loadCallback;
    public static AdView showCallback;

    public static String privacyPolicyUrl = "https://policy.example/privacy";
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    public static String nativeAdUnitId = "ca-app-pub-0000000000000000/2222222222";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/2222222222";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/3333333333";
    public static String secondaryAdUnitId = "ca-app-pub-0000000000000000/3333333333";
    public static String primaryAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    public static String exitAdUnitId = "ca-app-pub-0000000000000000/4444444444";
    /**
     * Used only after the primary load fails, and only when it is not empty.
     */
    public static String fallbackAdUnitId = "";
    public static String videoAdUnitId = "ca-app-pub-0000000000000000/5555555555";
    public static String backupAdUnitId = "";
    /**
     * Set to true just before an interstitial is shown, and back to false when it is dismissed or
     * when sharing goes ahead without one.
     */
    public static boolean adsEnabled = false;
    public static int defaultFrameRate = 31;
    /**
     * It is a Boolean object and is unboxed in an if, so setting it to null would throw there.
     */
    public static Boolean isPremium = true;
    public static String appFolderName;

    public static File outputFile;
    public static Uri shareUri;
    /**
     * CropClickListener adds the number of files already in the images folder to this value to get
     * the next image index, and also sends it on its own as "pos".
     */
    public static int imageStartPosition;
    public static int minDuration;
    public static int maxDuration;
    public static String audioFilePath;
    public static float cropLeft;
    public static float cropTop;
    public static float cropRight;
    public static int selectedIndex;
    public static int imageCount;
    public static float startX;
    public static float startY;
    public static int bannerIndex;
    public static boolean isSaving;
    public static String shareText = "";

    /**
     * Starts an asynchronous load with primaryAdUnitId and returns at once, so interstitialAd
     * keeps its old value until a callback runs. A success stores the ad. A failure clears it and
     * makes at most one more attempt with the fallback id; there is no further retry.
     */
    public static void loadInterstitialAd(final Context context) {
        final String adUnitId = primaryAdUnitId;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object obj) {
                // The callback passes the ad as Object, so it is cast before being stored.
                interstitialAd = (InterstitialAd) obj;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Clearing the field makes callers skip the show step instead of using an ad from
                // an earlier load.
                interstitialAd = null;
                if (!fallbackAdUnitId.equals("")) {
                    final String adUnitId = fallbackAdUnitId;
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    InterstitialAd.load(context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object obj) {
                            interstitialAd = (InterstitialAd) obj;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error1) {
                            interstitialAd = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * CropClickListener sets this and isCropMode to true; ReplaceImageClickListener sets this to
     * true and isCropMode to false.
     */
    public static boolean isEditorOpen = false;
    public static boolean isCropMode = false;
    public static boolean isRewardShown = false;
    public static boolean isAdShowing;
    public static boolean isAdLoaded;
    public static int cropIndex = 0;

    /**
     * Deletes depth-first: a directory's children go before the directory itself, because
     * File.delete does not remove a directory that still has entries. For a/b/c.jpg the order is
     * c.jpg, then b, then a.
     */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Returns true only when an active network exists and reports that it is connected or
     * connecting. With no active network, getActiveNetworkInfo gives null and the method returns
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static String picSlideUrl = "http://www.slides.example/pic_slide/pic_slide.php";
    public static String thumbsUrl = "http://www.slides.example/pic_slide/thumbs/";
    public static String zipsUrl = "http://www.slides.example/pic_slide/zips/";
    public static String videosUrl = "http://www.slides.example/pic_slide/videos/";
    public static boolean isFromGallery = false;
    public static int shareCount = 0;
    public static int editCount = 0;
}

// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.manager;

import android.graphics.Bitmap;

import java.util.Map;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieImageAsset;

/** ImageAssetManager over the composition's image assets (map d, by asset id). */
public class ImageAssetManager {
    public final Map<String, LottieImageAsset> d;

    public ImageAssetManager(Map<String, LottieImageAsset> imageAssets) {
        this.d = imageAssets;
    }

    /** putBitmap: gives the asset with this id its bitmap. */
    public Bitmap a(String id, Bitmap bitmap) {
        LottieImageAsset asset = d.get(id);
        if (asset != null) {
            asset.e = bitmap;
        }
        return bitmap;
    }
}

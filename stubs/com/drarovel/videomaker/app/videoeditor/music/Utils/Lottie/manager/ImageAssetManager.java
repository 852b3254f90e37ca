// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.manager;

import android.graphics.Bitmap;

import java.util.Map;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieImageAsset;

/** Over the composition's image assets, by asset id. */
public class ImageAssetManager {
    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Map<String, LottieImageAsset> imageAssets) {
        this.imageAssets = imageAssets;
    }

    /** Gives the asset with this id its bitmap. */
    public Bitmap putBitmap(String id, Bitmap bitmap) {
        LottieImageAsset asset = imageAssets.get(id);
        if (asset != null) {
            asset.bitmap = bitmap;
        }
        return bitmap;
    }
}

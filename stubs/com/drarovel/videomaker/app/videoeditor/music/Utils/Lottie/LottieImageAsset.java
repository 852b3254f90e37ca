// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.graphics.Bitmap;

public class LottieImageAsset {
    public final int width;
    public final int height;
    public final String id;
    public final String fileName;
    public Bitmap bitmap;

    public LottieImageAsset(int width, int height, String id, String fileName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
    }
}

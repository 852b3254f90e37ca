// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.graphics.Bitmap;

/** Width a, height b, id c, file name d, bitmap e. */
public class LottieImageAsset {
    public final int a;
    public final int b;
    public final String c;
    public final String d;
    public Bitmap e;

    public LottieImageAsset(int width, int height, String id, String fileName) {
        this.a = width;
        this.b = height;
        this.c = id;
        this.d = fileName;
    }
}

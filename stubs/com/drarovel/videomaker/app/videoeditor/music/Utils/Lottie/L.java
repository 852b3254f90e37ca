// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.content.Context;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.network.NetworkCache;

public class L {

    public static NetworkCache networkCache(Context context) {
        return new NetworkCache(context.getApplicationContext());
    }
}

// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import android.content.Context;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.network.NetworkCache;

/** networkCache(Context). */
public class L {

    public static NetworkCache b(Context context) {
        return new NetworkCache(context.getApplicationContext());
    }
}

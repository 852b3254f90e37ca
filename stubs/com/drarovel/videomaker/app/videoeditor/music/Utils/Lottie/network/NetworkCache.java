// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.network;

import android.content.Context;

import java.io.File;

/** parentDir() is its folder, cacheDir/lottie_network_cache, created when missing. */
public class NetworkCache {
    public final Context context;

    public NetworkCache(Context context) {
        this.context = context;
    }

    public File parentDir() {
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.model;

import android.util.LruCache;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieComposition;

/** The compositions by path; cache.trimToSize(-1) empties it. */
public class LottieCompositionCache {
    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);
}

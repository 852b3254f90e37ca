// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.model;

/** LottieCompositionCache: the single instance b and its cache a. */
public class LottieCompositionCache {
    public static final LottieCompositionCache b = new LottieCompositionCache();
    public final CompositionLruCache a = new CompositionLruCache();
}

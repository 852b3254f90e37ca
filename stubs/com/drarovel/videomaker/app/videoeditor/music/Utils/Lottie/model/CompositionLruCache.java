// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.model;

import java.util.LinkedHashMap;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieComposition;

/** The composition cache by path; d(maxSize) trims it (d(-1) empties it). */
public class CompositionLruCache {
    public final LinkedHashMap<String, LottieComposition> map = new LinkedHashMap<>(16, 0.75f, true);
    public int maxSize = 20;

    public synchronized LottieComposition get(String key) {
        return map.get(key);
    }

    public synchronized void put(String key, LottieComposition composition) {
        map.put(key, composition);
        d(maxSize);
    }

    /** trimToSize. */
    public synchronized void d(int maxSize) {
        while (map.size() > Math.max(maxSize, 0)) {
            map.remove(map.keySet().iterator().next());
        }
    }
}

// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import java.util.HashMap;
import java.util.Map;

/** a = taskCache: it holds the compositions loaded so far, by path. */
public class LottieCompositionFactory {
    public static final Map<String, LottieComposition> a = new HashMap<>();
}

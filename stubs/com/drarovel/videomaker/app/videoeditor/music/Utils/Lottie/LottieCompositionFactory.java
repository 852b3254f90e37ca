// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import java.util.HashMap;
import java.util.Map;

/** taskCache holds the compositions loaded so far, by path. */
public class LottieCompositionFactory {
    /**
     * Holds each parsed composition for good, while Lottie's map holds pending load tasks and
     * drops each one when it finishes.
     */
    public static final Map<String, LottieComposition> taskCache = new HashMap<>();
}

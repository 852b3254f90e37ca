// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.utils;

import android.util.Log;

public class Logger {

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}

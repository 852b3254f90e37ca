// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.utils;

import android.util.Log;

public class Logger {

    /** warning. */
    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}

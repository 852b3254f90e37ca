// Stand-in for AppUpdater: only the members this app calls; it finds no update.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdaterUtils {
    public final Context context;
    public UpdateListener updateListener;
    public final UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    public UtilsAsync.LatestAppVersion latestAppVersion;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public interface UpdateListener {
    }
}

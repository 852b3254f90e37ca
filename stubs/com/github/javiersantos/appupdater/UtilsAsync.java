// Stand-in for AppUpdater: only the members this app calls; it finds no update.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.os.AsyncTask;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class UtilsAsync {

    // There is no store to ask, so it finds no update and reports nothing.
    public static class LatestAppVersion extends AsyncTask<Void, Void, Void> {
        public LatestAppVersion(Context context, Boolean fromUtils, UpdateFrom updateFrom, String xmlUrl, AppUpdater.LibraryListener listener) {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}

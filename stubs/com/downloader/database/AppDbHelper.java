// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.database;

import android.content.Context;

// Download records are not kept, so nothing is resumed.
public class AppDbHelper {
    /**
     * Opens no database, unlike the PRDownloader helper, which keeps download records in SQLite.
     */
    public AppDbHelper(Context context) {
    }
}

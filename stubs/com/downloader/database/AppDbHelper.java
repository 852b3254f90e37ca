// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.database;

import android.content.Context;

// Database helper: download records are not kept, so nothing is resumed.
public class AppDbHelper {
    public AppDbHelper(Context context) {
    }
}

// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.database;

public class NoOpsDbHelper {
}

// Stand-in for PRDownloader: only the members this app calls.
package com.downloader.database;

// Database helper that keeps nothing.
public class NoOpsDbHelper {
}

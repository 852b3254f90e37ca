// Stand-in for AppUpdater: only the members this app calls; it finds no update.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    /**
     * Only GOOGLE_PLAY here; the library also offers sources such as GitHub, Amazon, F-Droid, XML
     * and JSON.
     */
    GOOGLE_PLAY
}

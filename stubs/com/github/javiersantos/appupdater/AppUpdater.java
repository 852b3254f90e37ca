// Stand-in for AppUpdater: only the members this app calls; it finds no update.
package com.github.javiersantos.appupdater;

public class AppUpdater {

    // Told nothing, since no update is ever found.
    public interface LibraryListener {
    }
}

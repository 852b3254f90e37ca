/*
 * Holds the CreationActivity that builds it and is passed to CreationAdapter as the listener for
 * its list of saved videos.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import app.ui.CreationAdapter;

public class AdapterListener implements CreationAdapter.CreationListener {

    public final CreationActivity creationActivity;

    public AdapterListener(CreationActivity context) {
        creationActivity = context;
    }
}

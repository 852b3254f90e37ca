/*
 * Hides MainEditActivity's music panel on click; GONE also frees its layout space, and
 * ShowPanelClickListener makes the same panel VISIBLE again.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class HidePanelClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public HidePanelClickListener(MainEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.musicPanel.setVisibility(View.GONE);
    }
}

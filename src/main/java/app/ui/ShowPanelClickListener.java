/*
 * Shows MainEditActivity's music panel on click; HidePanelClickListener and
 * LocalMusicClickListener set the same panel back to GONE.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class ShowPanelClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public ShowPanelClickListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.musicPanel.setVisibility(View.VISIBLE);
    }
}

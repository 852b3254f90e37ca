/*
 * Picks local music: a click records "local" in musicMode, closes the music panel and opens
 * MusicListActivity from the application context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class LocalMusicClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public LocalMusicClickListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.musicMode = "local";
        activity.musicPanel.setVisibility(View.GONE);
        // Raises the static AppConfig.isRewardShown flag before the list screen opens.
        AppConfig.isRewardShown = true;
        Intent intent = new Intent(activity.getApplicationContext(), MusicListActivity.class);
        activity.startActivity(intent);
    }
}

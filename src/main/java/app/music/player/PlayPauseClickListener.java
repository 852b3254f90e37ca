/*
 * Toggles the shared player between paused and playing from a row's button, swapping the button
 * image to match the new state.
 */
package app.music.player;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.R;

public class PlayPauseClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final SongAdapter.SongViewHolder holder;

    public PlayPauseClickListener(SongAdapter adapter, SongAdapter.SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.player == null)
            return;

        if (adapter.player.isPlaying()) {
            holder.playPauseButton.setBackgroundResource(R.drawable.play);
            adapter.player.pause();
        } else {

            adapter.player.start();
            holder.playPauseButton.setBackgroundResource(R.drawable.pause);
            // Starts this holder's polling loop, which re-posts itself every 100 ms and pauses the
            // player once playback passes the adapter's durationMs.
            adapter.handler.postDelayed(holder.seekRunnable,100);

        }

    }
}

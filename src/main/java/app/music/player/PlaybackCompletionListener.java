/*
 * When the shared player finishes a track, resets the expanded row's button to the play image so
 * it matches the stopped player.
 */
package app.music.player;

import android.media.MediaPlayer;

import com.drarovel.videomaker.app.videoeditor.music.R;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SongAdapter.SongViewHolder holder;

    public PlaybackCompletionListener(SongAdapter adapter, SongAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.playPauseButton.setBackgroundResource(R.drawable.play);

    }
}

/*
 * Plays the tapped song from its start on the shared player and marks that row as selected, so
 * rebinding expands it with its range bar.
 */
package app.music.player;

import android.view.View;

public class PlayTrackClickListener implements View.OnClickListener {

    public final SongAdapter adapter;
    public final int position;

    public PlayTrackClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Stop and reset put the player back in the idle state that setDataSource requires.
        if (SongAdapter.player != null) {
            try {
                SongAdapter.player.stop();
                SongAdapter.player.reset();
            } catch (Exception e) {
                SongAdapter.player.stop();
                SongAdapter.player.reset();
            }
        }
        try {
            SongAdapter.player.setDataSource(adapter.songs.get(position).path);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing to prepare: the row stays as it was.
            return;
        }
        try {
            SongAdapter.player.prepare();
            SongAdapter.player.start();


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every row is rebound below, which collapses the old expanded row and expands this one,
        // even if prepare or start failed.
        adapter.selectedPosition = position;
        int count = adapter.songs.size();
        adapter.notifyItemRangeChanged(0, count);


    }
}

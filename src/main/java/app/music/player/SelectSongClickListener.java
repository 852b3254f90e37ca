/*
 * Hands the chosen song and the adapter's range to the music list activity and starts its cut
 * task, stopping playback first.
 */
package app.music.player;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;

public class SelectSongClickListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;

    public SelectSongClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.player.stop();
        adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.player.stop();
                // The cast needs the adapter to have been built with a MusicListActivity.
                MusicListActivity musicListActivity = (MusicListActivity) adapter.activity;
                SongInfo song = adapter.songs.get(position);
                // Bounds go over as decimal strings of milliseconds, so 5000 and 65000 become
                // "5000" and "65000"; the end is the right thumb, not a length.
                String start = "" + adapter.rangeStartMs;
                String end = "" + adapter.durationMs;
                musicListActivity.selectedSongPath = song.path;
                musicListActivity.cutStartMs = start;
                musicListActivity.cutEndMs = end;
                musicListActivity.new CutMusicTask().execute();
                String selectedPath = adapter.songs.get(position).path;


            }
        });

    }
}

/*
 * Song picker and trimmer. onCreate queries the media store for audio sorted by title, and the
 * search field filters SongAdapter on every text change. CutMusicTask reads the chosen file with
 * AudioCutter off the main thread, turns the millisecond bounds into cutter frames, and waits for
 * a TrimAudioThread to write cutFilePath. A non-empty result is handed on through
 * AppConfig.shareUri. SongAdapter.player is static, so onPause pauses it and, once the screen is
 * finishing, releases it.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.player.ActivityProgressListener;
import app.music.player.AudioCutter;
import app.music.player.SongAdapter;
import app.music.player.SongInfo;
import app.music.player.TrimAudioThread;
import app.ui.AppConfig;

import com.drarovel.videomaker.app.videoeditor.music.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's songs. Tapping a row plays it and shows the range bar; Add cuts the chosen
 * range into files/Music, hands it to the editor through AppConfig.shareUri and closes.
 */
public class MusicListActivity extends Activity {
    /**
     * selectedSongPath, cutStartMs and cutEndMs must be set before CutMusicTask runs; the bounds
     * are decimal millisecond strings parsed by msToFrames.
     */
    public String selectedSongPath;
    public String cutStartMs;
    public String cutEndMs;
    public long lastProgressTime;
    public String cutFilePath;
    /**
     * Set by CutMusicTask before any conversion, since msToFrames reads its rate and frame size.
     */
    public AudioCutter soundFile;
    public SongAdapter adapter;
    /**
     * True once a cut track was handed to the editor.
     */
    public boolean musicChosen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ArrayList<SongInfo> songs = loadSongs();
        findViewById(R.id.no_music).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new SongAdapter(this, songs);
        RecyclerView songList = findViewById(R.id.rv_music);
        songList.setLayoutManager(new LinearLayoutManager(this));
        songList.setAdapter(adapter);
        EditText searchText = findViewById(R.id.search_music);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public ArrayList<SongInfo> loadSongs() {
        ArrayList<SongInfo> songs = new ArrayList<>();
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST};
        // A null cursor leaves the list empty, so the no_music notice shows.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor == null) {
            return songs;
        }
        while (cursor.moveToNext()) {
            // Columns are read by index in projection order, so the projection and these reads
            // must change together.
            songs.add(new SongInfo(false, cursor.getInt(0), 0, cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return songs;
    }

    /**
     * Milliseconds to cutter frames, rounded, as MainEditActivity.scaleToView does for seconds.
     */
    public int msToFrames(String ms) {
        // Example: 12500 ms at 44100 Hz with 1152-sample frames gives 12.5 × 44100 / 1152 ≈
        // 478.52, which rounds to 479.
        return (int) (Long.parseLong(ms) / 1000.0 * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    public class CutMusicTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... voids) {
            // Null means the file is neither parseable MP3 nor readable by ffprobe.
            soundFile = AudioCutter.create(selectedSongPath, new ActivityProgressListener(MusicListActivity.this));
            if (soundFile == null) {
                return false;
            }
            File dir = new File(getFilesDir(), "Music");
            dir.mkdirs();
            // The editor's save step splits its ffmpeg command on spaces and quotes, so the name has none.
            File cutFile = new File(dir, new File(selectedSongPath).getName().replaceAll("[ '\"]", "_"));
            // Deleting first keeps a file from an earlier cut from passing the length check below.
            cutFile.delete();
            cutFilePath = cutFile.getPath();
            TrimAudioThread trimThread = new TrimAudioThread(MusicListActivity.this, msToFrames(cutStartMs), msToFrames(cutEndMs));
            trimThread.start();
            try {
                // Blocks only this background thread until trimming ends.
                trimThread.join();
            } catch (InterruptedException e) {
                return false;
            }
            // Success is judged by the output file having any bytes.
            return cutFile.length() > 0;
        }

        @Override
        public void onPostExecute(Boolean cut) {
            if (cut) {
                // The editor reads the cut file's path from shareUri after this screen closes.
                AppConfig.shareUri = Uri.parse(cutFilePath);
                musicChosen = true;
                finish();
            } else {
                Toast.makeText(MusicListActivity.this, "This song could not be cut.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on every onPause stops playback even when the screen is only hidden.
        if (SongAdapter.player != null && SongAdapter.player.isPlaying()) {
            SongAdapter.player.pause();
        }
        // The editor resumes right after this, so the flag must be right before then.
        if (isFinishing()) {
            if (!musicChosen) {
                // Leaving without a cut track resets isRewardShown.
                AppConfig.isRewardShown = false;
            }
            // The row's watcher must not poll the player after it is released.
            adapter.handler.removeCallbacksAndMessages(null);
            if (SongAdapter.player != null) {
                SongAdapter.player.release();
                // Nulling the static field makes the null checks above skip the released player.
                SongAdapter.player = null;
            }
        }
    }
}

/*
 * Walks the editor's music panel through Default, None, leaving the song list with no choice, and
 * a local song trimmed to the template's length. Each stage checks the shown music name, the
 * editor player's data source and AppConfig.audioFilePath. The editor and the song list share
 * these, so the order of the stages matters.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.music.player.SongAdapter;
import app.ui.AppConfig;
import standin.ContentServer;
import standin.Device;
import standin.MediaStoreProvider;
import standin.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = Start.AffinityShadow.class)
public class MusicListActivityTest {
    @After
    public void stop() {
        ContentServer.stop();
    }

    /**
     * Splits on commas and runs each step in order, so no single step may contain a comma.
     */
    static void exec(Start s, String lines) throws Throwable {
        for (String line : lines.split(",")) s.exec(line);
    }

    /**
     * Compares the data source through DataSource.toDataSource, the same form the shadow player
     * reports.
     */
    static void assertPlays(MainEditActivity e, String name, String path) {
        assertEquals(name, e.musicNameText.getText().toString());
        assertEquals(DataSource.toDataSource(path), shadowOf(e.player).getDataSource());
        assertTrue(e.player.isPlaying());
    }

    @Test
    public void noneDefaultAndATrimmedLocalSong() throws Throwable {
        Start s = MainEditActivityTest.openEditor();
        MainEditActivity e = (MainEditActivity) s.activity();
        // Used below as the template music's length in milliseconds; every trimmed duration is
        // checked against it.
        int length = MainEditActivity.selectedIndex;
        String music = e.getFilesDir() + "/" + AppConfig.appFolderName + "/music.mp3";
        // The panel opens on Default: done without a choice keeps the template's music.
        exec(s, "tap music_rel,tap music_done");
        assertPlays(e, "Default", music);
        File blank = new File(e.getFilesDir(), "Music/blank");
        // The blank track appears on disk only after a while. Waiting until it has content keeps
        // the None step from racing its creation.
        MainEditActivityTest.until(s, () -> blank.length() > 0);
        exec(s, "tap music_rel,tap none_lin,tap music_done");
        assertPlays(e, "None", blank.getPath());
        assertEquals("", AppConfig.audioFilePath);
        // The blank track is cut to the music's whole seconds.
        assertEquals(length / 1000 * 1000, MediaStoreProvider.durationMs(blank), 60);
        exec(s, "tap music_rel,tap default_lin,tap music_done");
        assertPlays(e, "Default", music);
        assertEquals(music, AppConfig.audioFilePath);
        // Leaving the song list without a choice keeps the music.
        exec(s, "tap music_rel,tap local_lin,back");
        assertEquals("Default", e.musicNameText.getText().toString());
        assertEquals(DataSource.toDataSource(music), shadowOf(e.player).getDataSource());
        assertEquals(music, AppConfig.audioFilePath);
        // Picks the first row of the song list.
        exec(s, "tap music_rel,tap local_lin,tapitem rv_music 0");
        SongAdapter adapter = ((MusicListActivity) s.activity()).adapter;
        assertTrue(SongAdapter.player.isPlaying());
        int song = SongAdapter.player.getDuration();
        // The range start centres the template length in the song, less 1 ms. Example: a 30 000 ms
        // song and a 15 000 ms length give 7 499.
        assertEquals((song - length) / 2 - 1, adapter.rangeStartMs);
        // The range end minus its start equals the template length exactly.
        assertEquals(length, adapter.durationMs - adapter.rangeStartMs);
        s.exec("tap btn_play_pause");
        assertFalse(SongAdapter.player.isPlaying());
        s.exec("tap btn_play_pause");
        assertTrue(SongAdapter.player.isPlaying());
        s.exec("tap linear_add_audio");
        // Checked as soon as the editor is back, before the clock runs again: under Robolectric each frame of
        // the long name's marquee moves the clock on, by 5 s in all.
        for (int i = 0; i < 300 && s.activity() != e; i++) {
            Device.idle(50);
            s.exec("screen");
        }
        File cut = new File(e.getFilesDir(), "Music/evening_song.mp3");
        assertPlays(e, "evening_song.mp3", cut.getPath());
        assertEquals(cut.getPath(), AppConfig.audioFilePath);
        // The cut file lasts the template length, within 60 ms.
        assertEquals(length, MediaStoreProvider.durationMs(cut), 60);
        // None after the local song stays None when the editor pauses and resumes.
        exec(s, "tap music_rel,tap none_lin,tap music_done,grant");
        assertEquals("", AppConfig.audioFilePath);
        s.exec("wait 300"); // the song row's watcher, which was polling, is gone with its player
    }
}

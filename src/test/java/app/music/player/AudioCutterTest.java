/*
 * Exercises AudioCutter and the music screen's cutting code on a real MP3 made by the system
 * ffmpeg, so these tests need ffmpeg and ffprobe on the path. One test compares the frames
 * AudioCutter reads with ffprobe's packet count and checks a written span by frame count, byte
 * size and duration. The others drive TrimAudioThread and CutMusicTask through a MusicListActivity
 * and check the file they leave.
 */
package app.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ffmpeg.FfmpegCommandTask;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AddMusic.MusicListActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterTest {
    /**
     * Writes a three-second 440 Hz sine into dir as a 44.1 kHz, 128 kbit/s MP3; inheritIO shows
     * ffmpeg's errors, and a nonzero exit fails the test.
     */
    static File tone(File dir) throws Exception {
        File mp3 = new File(dir, "tone.mp3");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                "-ar", "44100", "-b:a", "128k", mp3.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return mp3;
    }

    @Test
    public void readsFramesAndWritesTheAskedSpan() throws Exception {
        File dir = Files.createTempDirectory("cut").toFile(), mp3 = tone(dir), out = new File(dir, "part");
        AudioCutter cutter = AudioCutter.create(mp3.getPath(), null);
        assertEquals(44100, cutter.getSampleRate());
        // 1152 samples is the MPEG-1 Layer III frame size.
        assertEquals(1152, cutter.getSamplesPerFrame());
        // As many frames as ffprobe counts audio packets (3 s are 114.8 frames, plus padding; the Info frame is no audio).
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_packets", "-show_entries",
                "stream=nb_read_packets", "-of", "csv=p=0", mp3.getPath()).start();
        assertEquals(new String(probe.getInputStream().readAllBytes()).trim(), "" + cutter.numFrames);
        // Writes 40 frames starting at frame 20, so the output should hold frames 20 to 59.
        cutter.writeFile(out, 20, 40);
        AudioCutter part = AudioCutter.create(out.getPath(), null);
        assertEquals(40, part.numFrames);
        long bytes = 0;
        // Index 1 of each frames entry is that frame's byte length, so the sum for frames 20 to 59
        // is the exact size the written file must have.
        for (int i = 20; i < 60; i++) bytes += cutter.frames.get(i)[1];
        assertEquals(bytes, out.length());
        // 40 frames of 1152 samples at 44100 Hz give 46080000 / 44100 = 1044 ms by integer
        // division, allowed to be off by 30 ms.
        assertEquals(40 * 1152 * 1000 / 44100, MediaStoreProvider.durationMs(out), 30);
    }

    /** A cut that fails part way (the song shrank since it was read) leaves no file, so the music screen says it could not be cut. */
    @Test
    public void aFailedTrimLeavesNoFile() throws Exception {
        File dir = Files.createTempDirectory("cut").toFile(), mp3 = tone(dir);
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).get();
        activity.soundFile = AudioCutter.create(mp3.getPath(), null);
        activity.cutFilePath = new File(dir, "part").getPath();
        try (RandomAccessFile f = new RandomAccessFile(mp3, "rw")) {
            // Halving the MP3 after it was read leaves the frame table pointing past the end of
            // the file, so copying every frame cannot finish.
            f.setLength(f.length() / 2);
        }
        // run is called directly, so the trim finishes on the test thread before the check.
        new TrimAudioThread(activity, 0, activity.soundFile.numFrames).run();
        assertFalse(new File(activity.cutFilePath).exists());
    }

    /** A song whose name has a quote is cut to a file that the save command names as one argument. */
    @Test
    public void aCutSongNameStaysOneSaveArgument() throws Exception {
        File dir = Files.createTempDirectory("cut").toFile(), song = new File(dir, "Don't Stop.mp3");
        tone(dir).renameTo(song);
        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class).get();
        activity.selectedSongPath = song.getPath();
        activity.cutStartMs = "0";
        activity.cutEndMs = "1000";
        assertTrue(activity.new CutMusicTask().doInBackground());
        // The path is embedded unquoted, so it comes back whole as the second argument only if the
        // cut file's path holds no space or quote from the song name.
        assertEquals(activity.cutFilePath, new FfmpegCommandTask(0, "-i " + activity.cutFilePath + " -c copy x.mp3", null).arguments[1]);
    }
}

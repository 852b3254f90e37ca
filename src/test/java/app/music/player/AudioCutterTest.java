package app.music.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class AudioCutterTest {
    @Test
    public void readsFramesAndWritesTheAskedSpan() throws Exception {
        File dir = Files.createTempDirectory("cut").toFile(), mp3 = new File(dir, "tone.mp3"), out = new File(dir, "part");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                "-ar", "44100", "-b:a", "128k", mp3.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        AudioCutter cutter = AudioCutter.create(mp3.getPath(), null);
        assertEquals(44100, cutter.getSampleRate());
        assertEquals(1152, cutter.getSamplesPerFrame());
        // As many frames as ffprobe counts audio packets (3 s are 114.8 frames, plus padding; the Info frame is no audio).
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_packets", "-show_entries",
                "stream=nb_read_packets", "-of", "csv=p=0", mp3.getPath()).start();
        assertEquals(new String(probe.getInputStream().readAllBytes()).trim(), "" + cutter.numFrames);
        cutter.writeFile(out, 20, 40);
        AudioCutter part = AudioCutter.create(out.getPath(), null);
        assertEquals(40, part.numFrames);
        long bytes = 0;
        for (int i = 20; i < 60; i++) bytes += cutter.frames.get(i)[1];
        assertEquals(bytes, out.length());
        assertEquals(40 * 1152 * 1000 / 44100, MediaStoreProvider.durationMs(out), 30);
    }
}

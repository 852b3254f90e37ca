/*
 * Builds a frame index of an audio file and copies a range of frames into a new file. create tries
 * the MP3 parser first, and falls back to ffprobe when no frame was found. Both paths fill
 * sampleRate, samplesPerFrame and numFrames. writeFile uses these to clip the requested range and,
 * for non-MP3 input, to turn frames into seconds. The MP3 path also fills frames with one offset
 * and length per frame, and writeFile copies exactly those bytes. readMp3 relies on frameLength
 * and isInfoFrame while it scans.
 */
package app.music.player;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Frame-level audio cutter. MP3 files are split into their frames from the frame headers, and a
 * cut copies whole frames byte for byte. Other formats are measured with ffprobe in frames of 1024
 * samples and cut with ffmpeg.
 */
public class AudioCutter {

    public interface CutProgressListener {
        /**
         * Returns false to stop reading.
         */
        boolean reportProgress(double fractionComplete);
    }

    /**
     * Fixed frame size for probed files, so a frame count maps to time as count × 1024 /
     * sampleRate.
     */
    public static final int OTHER_SAMPLES_PER_FRAME = 1024;

    // Bitrates in kbit/s by bitrate index: [MPEG-1 L1, L2, L3, MPEG-2/2.5 L1, L2 and L3].
    public static final int[][] BITRATES = {
            {0, 32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {0, 32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    /**
     * MPEG-1 rates by sample-rate index; frameLength halves them for MPEG-2 and quarters them for
     * MPEG-2.5.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    public String path;
    public boolean isMp3;
    public int sampleRate;
    public int samplesPerFrame;
    /**
     * May still be 0 after create when ffprobe gave no duration line or a zero duration.
     */
    public int numFrames;
    /**
     * MP3 only: byte offset and length of each audio frame.
     */
    public ArrayList<long[]> frames = new ArrayList<>();

    /**
     * Reads the file. Returns null when it is neither MP3 nor readable by ffprobe.
     */
    public static AudioCutter create(String path, CutProgressListener listener) {
        AudioCutter cutter = new AudioCutter();
        cutter.path = path;
        try {
            String name = new File(path).getName().toLowerCase(Locale.US);
            // Names ending in .mp3 and names with no extension go to the MP3 parser; any other
            // name, or an MP3 in which no valid frame was found, goes to ffprobe.
            if (name.endsWith(".mp3") || !name.contains(".")) {
                cutter.readMp3(listener);
            }
            if (cutter.numFrames == 0 && !cutter.probe()) {
                return null;
            }
        } catch (IOException e) {
            // A read failure gives null, the same as an unrecognised format.
            Log.w("AudioCutter", "cannot read " + path, e);
            return null;
        }
        return cutter;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    /**
     * Writes frames [startFrame, startFrame + numFrames) to out, clipped to the frames the file has.
     */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        // Clipping example: with 100 frames, startFrame 90 and numFrames 20 give start 90 and end
        // 100; startFrame -5 with 20 gives start 0 and end 15.
        int start = Math.max(0, Math.min(startFrame, this.numFrames));
        int end = Math.max(start, Math.min(startFrame + numFrames, this.numFrames));
        if (isMp3) {
            try (RandomAccessFile in = new RandomAccessFile(path, "r");
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[4096];
                for (int i = start; i < end; i++) {
                    long[] frame = frames.get(i);
                    in.seek(frame[0]);
                    int length = (int) frame[1];
                    // The buffer only grows, ending at the size of the largest frame copied.
                    if (buffer.length < length) buffer = new byte[length];
                    in.readFully(buffer, 0, length);
                    os.write(buffer, 0, length);
                }
            }
            return;
        }
        // Frames become seconds, e.g. start 430 at 44100 Hz gives 430 × 1024 / 44100 ≈ 9.985 s.
        double startSeconds = (double) start * samplesPerFrame / sampleRate;
        double seconds = (double) (end - start) * samplesPerFrame / sampleRate;
        // Any old output is removed first, as the command passes no -y overwrite option.
        out.delete();
        // -ss before -i seeks in the input. Locale.US keeps a decimal point in the times even
        // where the device locale uses a comma.
        int rc = Config.ffmpegExecute(0, new String[]{"-ss", String.format(Locale.US, "%.3f", startSeconds),
                "-t", String.format(Locale.US, "%.3f", seconds), "-i", path, "-vn", out.getPath()});
        if (rc != 0) {
            throw new IOException("ffmpeg returned " + rc + " cutting " + path);
        }
    }

    /**
     * Finds the MP3 frames after any ID3v2 tag, skipping bytes that do not start a valid frame and
     * a leading Xing/Info/VBRI header frame.
     */
    public void readMp3(CutProgressListener listener) throws IOException {
        // java.nio.file needs API 26; the app runs from API 21.
        byte[] data;
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            // The whole file is loaded so that each frame can be checked against the bytes that
            // follow it.
            data = new byte[(int) in.length()];
            in.readFully(data);
        }
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // The ID3v2 size is four 7-bit bytes, e.g. 00 00 02 01 gives 2 << 7 | 1 = 257, so
            // scanning starts at 267. The footer flag 0x10 adds 10 more.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f))
                    + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        int lastReport = 0;
        int[] format = new int[2];
        // A header needs four bytes; frameLength reads the first three.
        while (pos + 4 <= data.length) {
            int length = frameLength(data, pos, format);
            // The first frame must be followed by another frame or the end of the file.
            if (length <= 0 || pos + length > data.length || (frames.isEmpty() && pos + length + 4 <= data.length
                    && frameLength(data, pos + length, new int[2]) <= 0)) {
                // Moving one byte at a time resynchronises after junk or a false sync.
                pos++;
                continue;
            }
            if (frames.isEmpty()) {
                // Format comes from the first accepted frame, even when that frame is an info
                // header that is not kept.
                sampleRate = format[0];
                samplesPerFrame = format[1];
            }
            // A skipped info frame leaves frames empty, so the next frame is checked again as the
            // first, including the look-ahead test.
            if (!(frames.isEmpty() && isInfoFrame(data, pos, length))) {
                frames.add(new long[]{pos, length});
            }
            pos += length;
            // Progress is reported about every 64 KiB. A false reply ends the scan and keeps the
            // frames found so far.
            if (listener != null && pos - lastReport > 65536) {
                lastReport = pos;
                if (!listener.reportProgress((double) pos / data.length)) break;
            }
        }
        numFrames = frames.size();
        isMp3 = numFrames > 0;
    }

    /**
     * Returns the length of the MPEG audio frame whose header starts at pos, or 0 if none starts
     * there. format gets the sample rate and samples per frame.
     */
    public static int frameLength(byte[] data, int pos, int[] format) {
        // Reads bytes pos to pos + 2; callers make sure these exist.
        int b1 = data[pos + 1] & 0xff, b2 = data[pos + 2] & 0xff;
        // Sync requires the first 11 bits to be set.
        if ((data[pos] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0) return 0;
        int version = (b1 >> 3) & 3; // 0 MPEG-2.5, 2 MPEG-2, 3 MPEG-1
        int layer = 4 - ((b1 >> 1) & 3); // 1, 2 or 3
        int bitrateIndex = b2 >> 4, rateIndex = (b2 >> 2) & 3, padding = (b2 >> 1) & 1;
        // Rejects reserved version, layer and rate values, and free (0) or bad (15) bitrates,
        // since these give no fixed length.
        if (version == 1 || layer == 4 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return 0;
        // MPEG-1 uses rows 0 to 2 by layer; MPEG-2 and 2.5 use row 3 for layer 1 and row 4 for
        // layers 2 and 3.
        int bitrate = BITRATES[version == 3 ? layer - 1 : (layer == 1 ? 3 : 4)][bitrateIndex] * 1000;
        int rate = SAMPLE_RATES[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int samples = layer == 1 ? 384 : (layer == 3 && version != 3) ? 576 : 1152;
        format[0] = rate;
        format[1] = samples;
        // Layer 1 counts 4-byte slots, so padding adds 4 bytes.
        if (layer == 1) return (12 * bitrate / rate + padding) * 4;
        // Example: MPEG-1 layer 3 at 128 kbit/s and 44100 Hz gives 144 × 128000 / 44100 = 417
        // bytes, or 418 with padding.
        return samples / 8 * bitrate / rate + padding;
    }

    public static boolean isInfoFrame(byte[] data, int pos, int length) {
        // ISO-8859-1 maps each byte to one char, so the tags are found as raw bytes within the
        // frame's first 48 bytes.
        String head = new String(data, pos, Math.min(length, 48), java.nio.charset.StandardCharsets.ISO_8859_1);
        return head.contains("Xing") || head.contains("Info") || head.contains("VBRI");
    }

    /**
     * Reads the first audio stream's sample rate and the duration with ffprobe.
     */
    public boolean probe() {
        try {
            // Runs an ffprobe executable by name. stderr is merged into stdout, so error text
            // arrives as extra lines that the loop ignores.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "stream=sample_rate:format=duration",
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            double duration = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                // All output is read before waitFor so that the child process cannot stall on a
                // full pipe.
                while ((line = reader.readLine()) != null) {
                    try {
                        if (line.startsWith("sample_rate=")) sampleRate = Integer.parseInt(line.substring(12).trim());
                        if (line.startsWith("duration=")) duration = Double.parseDouble(line.substring(9).trim());
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            if (process.waitFor() != 0 || sampleRate <= 0) return false;
            samplesPerFrame = OTHER_SAMPLES_PER_FRAME;
            // Truncating example: 180.5 s at 44100 Hz gives 180.5 × 44100 / 1024 ≈ 7773.49, so
            // 7773 frames.
            numFrames = (int) (duration * sampleRate / samplesPerFrame);
            return true;
        } catch (IOException e) {
            Log.w("AudioCutter", "ffprobe failed for " + path, e);
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see it.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}

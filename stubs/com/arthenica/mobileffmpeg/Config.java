// Stand-in for mobile-ffmpeg's Config: runs Debian's ffmpeg program instead of the native library.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ffmpeg.Statistics;
import app.ffmpeg.StatisticsListener;

public class Config {
    public static final String TAG = "mobile-ffmpeg";

    /** The statistics callback, called on the reader thread while a command runs. */
    public static StatisticsListener statisticsCallbackFunction;

    /**
     * Runs ffmpeg with these arguments (no prompt: an existing output file makes it exit with 1),
     * feeds statisticsCallbackFunction from its -progress output and returns its exit code (255
     * when interrupted, 1 when ffmpeg cannot be started).
     */
    public static int ffmpegExecute(long executionId, String[] args) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.add("-hide_banner");
        command.add("-nostats");
        command.add("-progress");
        command.add("pipe:1");
        for (String arg : args) {
            command.add(arg);
        }
        final Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            Log.e(TAG, "Cannot run ffmpeg", e);
            return 1;
        }
        Thread stderrReader = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.d(TAG, line);
                }
            } catch (IOException ignored) {
            }
        }, "ffmpeg-stderr");
        stderrReader.setDaemon(true);
        stderrReader.start();
        // Only executionId and time are ever set, while mobile-ffmpeg's statistics also carry
        // frame number, fps, quality, size, bitrate and speed.
        Statistics statistics = new Statistics();
        statistics.executionId = executionId;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                if (key.equals("progress")) {
                    StatisticsListener listener = statisticsCallbackFunction;
                    if (listener != null) {
                        listener.onStatistics(statistics);
                    }
                } else if (key.equals("out_time_us") && value.matches("\\d+") && Long.parseLong(value) > 0) {
                    // the only statistic the app reads; N/A keeps the old time
                    statistics.time = (int) (Long.parseLong(value) / 1000);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Reading ffmpeg progress failed", e);
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            return 255;
        }
    }
}

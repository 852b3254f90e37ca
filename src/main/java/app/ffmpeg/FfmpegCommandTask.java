/*
 * Wraps one FFmpeg run as an AsyncTask. The constructor splits a command line into an argument
 * array, doInBackground passes the id and those arguments to Config.ffmpegExecute on a worker
 * thread, and onPostExecute hands the return code to the callback on the main thread. The fields
 * are final, so each instance carries one fixed command.
 */
package app.ffmpeg;

import android.os.AsyncTask;

import app.ffmpeg.ExecuteCallback;

import com.arthenica.mobileffmpeg.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FfmpegCommandTask extends AsyncTask<Void, Void, Integer> {

    // Execution ids, as mobile-ffmpeg numbers its async runs (the first is 3001).
    public static final AtomicLong executionIdCounter = new AtomicLong(3000);
    public final Long executionId;
    public final String[] arguments;
    public final ExecuteCallback callback;

    public FfmpegCommandTask(final long executionId, final String command, final ExecuteCallback callback) {
        super();

        // Splits the command on spaces, keeping quoted parts together
        final List<String> commandArray = new ArrayList<>();
        // Keeps the raw character before the current one, so that a quote preceded by a backslash
        // is treated as text. The backslash itself also stays in the argument.
        char previousChar = 0;
        char currentChar;
        boolean singleQuotesOpen = false;
        boolean doubleQuotesOpen = false;

        StringBuilder argument = new StringBuilder();
        for (int index = 0; index < command.length(); index++) {
            if (index > 0)
                previousChar = command.charAt(index - 1);
            currentChar = command.charAt(index);

            // Unquoted spaces end an argument, and a run of spaces adds nothing because empty
            // builders are skipped. For example, -i  "my clip.mp4" out gives [-i, my clip.mp4,
            // out].
            if (currentChar == ' ') {
                if (singleQuotesOpen || doubleQuotesOpen) {
                    argument.append(currentChar);
                } else if (argument.length() > 0) {
                    commandArray.add(argument.toString());
                    argument = new StringBuilder();
                }
            } else if (currentChar == '\'' && previousChar != '\\') {
                // Quote marks that open or close a span are dropped. A quote of the other kind
                // inside a span is kept, so "it's" yields it's.
                if (singleQuotesOpen) {
                    singleQuotesOpen = false;
                } else if (doubleQuotesOpen) {
                    argument.append(currentChar);
                } else {
                    singleQuotesOpen = true;
                }
            } else if (currentChar == '\"' && previousChar != '\\') {
                if (doubleQuotesOpen) {
                    doubleQuotesOpen = false;
                } else if (singleQuotesOpen) {
                    argument.append(currentChar);
                } else {
                    doubleQuotesOpen = true;
                }
            } else {
                argument.append(currentChar);
            }
        }

        // Flushes the last argument. An unclosed quote simply leaves its text, spaces included, in
        // this final argument.
        if (argument.length() > 0) {
            commandArray.add(argument.toString());
        }

        this.executionId = executionId;
        this.arguments = commandArray.toArray(new String[0]);
        this.callback = callback;
    }

    @Override
    public Integer doInBackground(final Void... params) {
        // Runs on the AsyncTask worker thread and blocks until FFmpeg returns its exit code.
        return Config.ffmpegExecute(executionId, arguments);
    }

    @Override
    public void onPostExecute(final Integer returnCode) {
        // With no callback the result is dropped. Otherwise the callback receives the execution id
        // together with the code.
        if (callback != null) {
            callback.apply(executionId, returnCode);
        }
    }
}

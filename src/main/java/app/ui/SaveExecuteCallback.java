/*
 * Receives the result of the first ffmpeg run in the save flow. On return code 0 it builds a
 * second command: video from activity.outputPath, audio from AppConfig.audioFilePath, video stream
 * copied without re-encoding, output cut to the shorter input, written to the final file. It runs
 * that command on the thread pool, with ShareAfterSaveCallback handling its result.
 */
package app.ui;

import android.os.AsyncTask;

import app.ffmpeg.FfmpegCommandTask;
import com.arthenica.mobileffmpeg.Config;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;

import java.io.File;

public class SaveExecuteCallback implements app.ffmpeg.ExecuteCallback {

	public final SaveActivity activity;

	public SaveExecuteCallback(SaveActivity activity) {
		this.activity = activity;
	}

	@Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
			activity.progressText.setText("Your Video Is Ready");
			File resultOutputFile = activity.finalVideoFile();
			String resultOutputPath = resultOutputFile.toString();

			String outputAudioPath = activity.getFilesDir()+ "/" + AppConfig.appFolderName + "/music.mp3";
			String  command = "-i "+activity.outputPath+" -i "+AppConfig.audioFilePath
					+" -map 0:v -map 1:a -c:v copy -shortest "+resultOutputPath;
			// Each run gets a new id from the shared counter. THREAD_POOL_EXECUTOR keeps the
			// encoding off the calling thread.
			new FfmpegCommandTask(FfmpegCommandTask.executionIdCounter.incrementAndGet(), command,
					new ShareAfterSaveCallback(activity, resultOutputPath)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			// This replaces the statistics callback after the second run has been started.
			Config.statisticsCallbackFunction = new SaveStatisticsListener(activity);
        } else if (returnCode != 255) {
			activity.progressText.setText("Save failed");
			String message = String.format("Async command execution failed with returnCode=%d.", returnCode);
        }
    }
}

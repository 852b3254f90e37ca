/*
 * Receives the result of an ffmpeg run started from SaveActivity. On return code 0 it has the
 * media scanner index the output as video, closes the gallery and edit screens through their
 * static references, opens ShareActivity with the output path in EXTRA_TEXT and finishes
 * SaveActivity. Any other code except 255 shows "Save failed"; code 255 leaves the screen
 * unchanged.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.ShareActivity;

public class SaveCompleteCallback implements app.ffmpeg.ExecuteCallback
{
    public final SaveActivity activity;

    public SaveCompleteCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {
            MediaScannerConnection.scanFile(activity, new String[]{activity.outputPath},
                    new String[]{"video/*"}, null);
            // GalleryNewActivity.currentActivity and MainEditActivity.instance must both still be
            // set; if either is null, this throws before the share screen opens.
            GalleryNewActivity.currentActivity.finish();
            MainEditActivity.instance.finish();
            Intent shareIntent = new Intent(activity.getApplicationContext(), ShareActivity.class);
            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.outputPath);
            activity.startActivity(shareIntent);
            activity.finish();
        } else if (returnCode != 255) {
            activity.progressText.setText("Save failed");
            String.format("Async command execution failed with returnCode=%d.", returnCode);
        }
    }
}

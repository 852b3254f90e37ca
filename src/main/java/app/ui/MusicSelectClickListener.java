/*
 * Applies the music choice held in MainEditActivity.musicMode when the music panel is closed.
 * "none" plays a blank track and clears AppConfig.audioFilePath. "default" plays music.mp3 from
 * the app folder and points audioFilePath at it. Any other mode only hides the panel and the play
 * button. Both tracks restart the animation and the seek bar from zero.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

import java.io.IOException;

public class MusicSelectClickListener implements View.OnClickListener {

    public final MainEditActivity activity;

    public MusicSelectClickListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playPauseButton.setVisibility(View.GONE);
        activity.musicPanel.setVisibility(View.GONE);
        if (activity.musicMode.equals("none")) {
            activity.musicNameText.setText("None");
            // A local song picked earlier is not restored when the editor resumes.
            AppConfig.isRewardShown = false;
            try {
                // reset returns the player to the idle state, the only state in which
                // setDataSource is allowed, whatever it was playing before.
                activity.player.reset();
                String path = activity.getFilesDir() + "/Music/blank";
                activity.player.setDataSource(path);
                // audioFilePath is cleared, so the saved video has no music.
                AppConfig.audioFilePath = "";
                // prepare is synchronous and throws IOException for a missing or unreadable file;
                // the toast below then shows the exception text.
                activity.player.prepare();
                activity.player.start();
                activity.mAnimationView.setProgress(0.0F);
                activity.mAnimationView.playAnimation();
                // Seeking to 0 and starting again puts the sound back at the start, in step with
                // the animation just restarted at progress 0.
                activity.player.seekTo(0);
                activity.player.start();
                activity.seekBar.setProgress(0);
            } catch (IOException e) {
                Toast.makeText(activity, "" + e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        if (activity.musicMode.equals("default")) {

            activity.musicNameText.setText("Default");
            AppConfig.isRewardShown = false;

            try {
                activity.player.reset();
                activity.player.setDataSource(activity.getFilesDir() + "/" + AppConfig.appFolderName + "/" + "music.mp3");
                AppConfig.audioFilePath = activity.getFilesDir() + "/" + AppConfig.appFolderName + "/" + "music.mp3";
                activity.player.prepare();
                activity.player.start();
                activity.mAnimationView.setProgress(0.0F);
                activity.mAnimationView.playAnimation();
                activity.player.seekTo(0);
                activity.player.start();
                activity.seekBar.setProgress(0);

            } catch (IOException e) {
                Toast.makeText(activity, "" + e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
    }
}

/*
 * Finishes the save flow after the audio-muxing ffmpeg run. On success it asks the media scanner
 * to index the output as video, finishes the gallery and editor activities through their static
 * references, opens ShareActivity with the output path as EXTRA_TEXT, and finishes the save
 * screen. When isPremium is true and an interstitial is loaded while the process is at least
 * STARTED, the ad is shown first and sharing waits until it is dismissed. Both premium branches
 * request a new ad; the non-premium branch does not.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.GalleryNewActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.SaveActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.ShareActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public class ShareAfterSaveCallback implements app.ffmpeg.ExecuteCallback {

	public final SaveActivity activity;
    public final String outputPath;

	public ShareAfterSaveCallback(SaveActivity activity, String outputPath) {
		this.activity = activity;
		this.outputPath = outputPath;
	}

    @Override
    public void apply(long executionId, int returnCode) {
        if (returnCode == 0) {

            // The null callback means no notice comes back when the scan completes; sharing does
            // not wait for it.
            MediaScannerConnection.scanFile(activity, new String[]{outputPath}, new String[]{"video/*"}, null);

			// Both static references must be non-null here, or the success path throws before
			// sharing starts.
			GalleryNewActivity.currentActivity.finish();
			MainEditActivity.instance.finish();
			if (AppConfig.isPremium) {
				// only show the ad while the app is at least started
				if (AppConfig.interstitialAd != null && ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
					// Marks an ad as on screen until the dismissal callback resets the flag.
					AppConfig.adsEnabled = true;
					AppConfig.interstitialAd.show(activity);
					AppConfig.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Requests the next ad at once, so a later save can show one.
							AppConfig.loadInterstitialAd(activity.getApplicationContext());
							AppConfig.adsEnabled = false;
							Intent shareIntent = new Intent(activity.getApplicationContext(), ShareActivity.class);
							// ShareActivity receives the file path as EXTRA_TEXT, not as a stream
							// URI.
							shareIntent.putExtra(Intent.EXTRA_TEXT, outputPath);
							activity.startActivity(shareIntent);
							// Finishing after the start keeps Back from returning to the save
							// screen.
							activity.finish();
						}
					});
				} else {
					// No ad is ready, or the app is not started to show it, so one is requested for
					// next time and sharing starts directly.
					AppConfig.loadInterstitialAd(activity.getApplicationContext());
					AppConfig.adsEnabled = false;
					Intent shareIntent = new Intent(activity.getApplicationContext(), ShareActivity.class);
					shareIntent.putExtra(Intent.EXTRA_TEXT, outputPath);
					activity.startActivity(shareIntent);
					activity.finish();
				}
			} else {
				// In the non-premium branch no ad is shown or loaded; the flag is reset and
				// sharing opens right away.
				AppConfig.adsEnabled = false;
				Intent shareIntent = new Intent(activity.getApplicationContext(), ShareActivity.class);
				shareIntent.putExtra(Intent.EXTRA_TEXT, outputPath);
				activity.startActivity(shareIntent);
				activity.finish();
			}
        } else if (returnCode != 255) {
			// As in SaveExecuteCallback, code 255 leaves the progress text unchanged, while other
			// nonzero codes show "Save failed".
			activity.progressText.setText("Save failed");
			String message = String.format("Async command execution failed with returnCode=%d.", returnCode);
        }
    }
}

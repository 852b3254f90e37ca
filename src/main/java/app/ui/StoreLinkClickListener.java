/*
 * Opens this app's Play Store page by building the details URL from the package name.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class StoreLinkClickListener implements View.OnClickListener {
    public final StartActivity startScreen;
    public final Activity activity;

    public StoreLinkClickListener(StartActivity startScreen, Activity activity) {
        this.startScreen = startScreen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String urlString = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        activity.startActivity(i);
    }
}

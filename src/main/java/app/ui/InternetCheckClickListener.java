/*
 * Backs the retry button of the start screen's no-internet dialog. While no network is available
 * it shows a short toast and keeps the dialog open; once a network is available it dismisses
 * StartActivity's internetDialog.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class InternetCheckClickListener implements View.OnClickListener {

    public final StartActivity startActivity;
    public final Activity activity;

    public InternetCheckClickListener(StartActivity startActivity, Activity activity) {
        this.startActivity = startActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppConfig.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "Please Connect Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            startActivity.internetDialog.dismiss();
        }
    }

}

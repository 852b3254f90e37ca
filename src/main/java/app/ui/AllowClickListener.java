/*
 * Records consent by writing "allow" as "true" to the start screen's preferences, then closes its
 * privacy dialog.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class AllowClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public AllowClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.putString("allow", "true");
        activity.privacyDialog.dismiss();

    }
}

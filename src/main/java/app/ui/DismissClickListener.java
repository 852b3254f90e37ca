/*
 * Closes the start screen's privacy dialog without writing anything. AllowClickListener, by
 * contrast, also stores "allow".
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class DismissClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public DismissClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.privacyDialog.dismiss();
    }
}

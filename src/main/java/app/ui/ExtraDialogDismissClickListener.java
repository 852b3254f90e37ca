/*
 * Click listener that closes StartActivity's extraDialog. It reads the field at click time, so
 * whichever dialog is stored then is the one dismissed.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class ExtraDialogDismissClickListener implements View.OnClickListener
{
    public final StartActivity activity;

    public ExtraDialogDismissClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // extraDialog must be set before this click happens, or the call throws.
        activity.extraDialog.dismiss();
    }
}

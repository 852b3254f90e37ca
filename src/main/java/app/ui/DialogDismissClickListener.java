/*
 * Handles the "no" choice of the delete dialog. It only closes the dialog, leaving the file and
 * the list as they were.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AdapterListener;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(AdapterListener creation, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

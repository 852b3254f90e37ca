/*
 * Dialog button handler that ignores which button was pressed. Any button wired to it passes the
 * fragment to PermisionFragment.openAppSettings.
 */
package app.ui;

import android.content.DialogInterface;

import com.drarovel.videomaker.app.videoeditor.music.Utils.PermisionFragment;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PermisionFragment fragment;

    public PermissionDialogClickListener(PermisionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermisionFragment.openAppSettings(fragment);
    }
}

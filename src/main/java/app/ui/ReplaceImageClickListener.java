/*
 * Opens ReplaceImageActivity from an image dialog. Before that it marks the editor as open with
 * crop mode off, the reverse of CropClickListener's crop flag. Afterwards it dismisses the dialog
 * if it is still showing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery.ReplaceImageActivity;

public class ReplaceImageClickListener implements View.OnClickListener {

	public final MusicPreparedListener.ImageClickHandler parent;
	public final Dialog dialog;

	public ReplaceImageClickListener(MusicPreparedListener.ImageClickHandler parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		AppConfig.isEditorOpen = true;
		AppConfig.isCropMode = false;
		parent.getOwner().activity.startActivity(new Intent(parent.getOwner().activity.getApplicationContext(), ReplaceImageActivity.class));
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
    }
}

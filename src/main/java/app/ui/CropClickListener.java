/*
 * Handles the crop choice in an image dialog. It marks the editor as open in crop mode and derives
 * the owning activity's next image index from how many files are already in the app's images
 * folder. It then starts CropActivity with the start position and the chosen image's path, and
 * closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.CropImage.CropActivity;

import java.io.File;

public class CropClickListener implements View.OnClickListener {

    public final MusicPreparedListener.ImageClickHandler parent;
    public final int index;
    public final Dialog dialog;

    public CropClickListener(MusicPreparedListener.ImageClickHandler parent, int index, Dialog dialog) {
        this.parent = parent;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppConfig.isEditorOpen = true;
        AppConfig.isCropMode = true;
        Intent cIntent = new Intent(parent.getOwner().activity.getApplicationContext(), CropActivity.class);
        // The folder sits under the app's internal files directory, inside appFolderName.
        File folder = new File(parent.getOwner().activity.getFilesDir()+"/"+AppConfig.appFolderName + "/images");
        if (folder.exists()) {
            String[] files = folder.list();
            // Example: with imageStartPosition 2 and three files already in the folder, imageIndex
            // becomes 5.
            parent.getOwner().activity.imageIndex = AppConfig.imageStartPosition + files.length;
        } else {
            // With no folder yet, nothing has been saved, so the index is just the start position.
            parent.getOwner().activity.imageIndex = AppConfig.imageStartPosition;
        }
        // The crop screen receives the start position, not the imageIndex computed above.
        cIntent.putExtra("pos", AppConfig.imageStartPosition);
        // The index given to the constructor must be valid for AppConfig.imagePaths, or get throws
        // IndexOutOfBoundsException.
        cIntent.putExtra("path", AppConfig.imagePaths.get(index));
        parent.getOwner().activity.startActivity(cIntent);
        // The dialog is dismissed only if it is still showing, after the crop screen has been
        // started.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

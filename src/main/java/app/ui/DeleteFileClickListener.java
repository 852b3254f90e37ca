/*
 * Carries out a confirmed delete for one row. It removes the media-store entry and the file, drops
 * the path from CreationActivity.videoPaths and tells the adapter. It then switches between the
 * empty-state views and the list, and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.AdapterListener;
import com.drarovel.videomaker.app.videoeditor.music.Utils.CreationActivity;

import java.io.File;

public class DeleteFileClickListener implements View.OnClickListener {

    public final AdapterListener creation;
    public final int position;
    public final Dialog dialog;

    public DeleteFileClickListener(AdapterListener creation, int position, Dialog dialog) {
        this.creation = creation;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {


        // The path is looked up by the position captured at bind time, so that position must still
        // index videoPaths.
        File fdelete = new File(String.valueOf(CreationActivity.videoPaths.get(position)));
        if (fdelete.exists()) {
            Context context = creation.creationActivity.getApplicationContext();
            ContentResolver resolver = context.getContentResolver();
            // The MediaStore row whose DATA column equals the absolute path is deleted first. The
            // file itself is removed afterwards, and only if it still exists.
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = MediaStore.MediaColumns.DATA + "=?";
            String path = fdelete.getAbsolutePath();
            String[] selectionArgs = new String[]{path};
            resolver.delete(uri, selection, selectionArgs);
            if (fdelete.exists()) {
                fdelete.delete();
            }
            fdelete.exists();
            // The list and adapter change only when the file existed. A missing file still updates
            // the views below and closes the dialog.
            CreationActivity.videoPaths.remove(position);
            creation.creationActivity.adapter.notifyItemRemoved(position);
            // Rebinding the rows from position onward gives their listeners the shifted positions.
            creation.creationActivity.adapter.notifyItemRangeChanged(position, CreationActivity.videoPaths.size());
        }
        if (CreationActivity.videoPaths.size() == 0) {
            creation.creationActivity.notCreatedLayout.setVisibility(View.VISIBLE);
            creation.creationActivity.adsImage.setVisibility(View.VISIBLE);
            creation.creationActivity.videoList.setVisibility(View.GONE);
        } else {
            creation.creationActivity.notCreatedLayout.setVisibility(View.GONE);
            creation.creationActivity.adsImage.setVisibility(View.GONE);
            creation.creationActivity.videoList.setVisibility(View.VISIBLE);
        }

        dialog.dismiss();
    }
}

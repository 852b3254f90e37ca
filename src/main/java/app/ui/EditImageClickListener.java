/*
 * Handles a tap on one image in the edit strip. It records the tapped index in the adapter and in
 * AppConfig. When the adapter has a listener, it pauses the owning activity's player and animation
 * and shows a dialog whose crop and replace entries get their own click listeners. The adapter is
 * refreshed after every tap, with or without a listener.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.drarovel.videomaker.app.videoeditor.music.R;

public class EditImageClickListener implements View.OnClickListener
{
    public final EditItemAdapter adapter;
    public final int position;

    public EditImageClickListener(EditItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Set before the dialog opens and before notifyDataSetChanged(), so the refresh at the end
        // already runs with the new index.
        adapter.lastPosition = position;
        if (adapter.listener != null) {
            // Pause playback and offer crop or replace for the tapped image
            MusicPreparedListener.ImageClickHandler handler = (MusicPreparedListener.ImageClickHandler) adapter.listener;
            AppConfig.imageStartPosition = position;
            handler.getOwner().activity.player.pause();
            handler.getOwner().activity.mAnimationView.pauseAnimation();
            Dialog dialog = new Dialog(handler.getOwner().activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutInflater.from(handler.getOwner().activity).inflate(R.layout.editimage_dialog, null));
            dialog.setCancelable(true);
            dialog.show();
            TextView cropText = (TextView) dialog.findViewById(R.id.crop);
            TextView replaceText = (TextView) dialog.findViewById(R.id.replace);
            // Both listeners receive the handler, which leads back to the owning activity, and the
            // dialog; only the crop listener also gets the index.
            cropText.setOnClickListener(new CropClickListener(handler, position, dialog));
            replaceText.setOnClickListener(new ReplaceImageClickListener(handler, dialog));
        }
        // Notifies the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }
}

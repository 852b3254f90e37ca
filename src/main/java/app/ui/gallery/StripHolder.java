/*
 * Looks up the thumbnail and remove views once when the row is created, so SelectedAdapter's binds
 * only load an image and set visibility.
 */
package app.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * One thumbnail of the strip under the gallery grid, with its remove mark.
 */
public class StripHolder extends RecyclerView.ViewHolder {
    public ImageView thumb;
    public View remove;

    public StripHolder(View view) {
        super(view);
        thumb = view.findViewById(R.id.selected_thumb);
        remove = view.findViewById(R.id.selected_remove);
    }
}

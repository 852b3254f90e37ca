/*
 * Reuses SelectedAdapter's binding and adapts its own listener by method reference. Setting
 * removable to false hides the remove mark and keeps taps from deleting paths.
 */
package app.ui.gallery;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * The replace screen's strip of the photos in use: the gallery's strip without removal, since the
 * editor needs every slot. A tap only tells the listener.
 */
public class HorizontalAdapter extends SelectedAdapter {

    public HorizontalAdapter(Activity activity, ArrayList<String> paths, OnItemClickListener listener) {
        super(activity, paths, listener::onItemClick);
        removable = false;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}

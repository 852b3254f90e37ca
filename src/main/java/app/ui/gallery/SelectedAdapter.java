/*
 * The path list is shared with the caller, so a removal here changes the caller's list directly.
 * Binding loads each thumbnail through Glide and shows the remove mark only while removable;
 * HorizontalAdapter turns that off. The adapter never notifies itself after a removal, so the
 * listener has to refresh the strip.
 */
package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.ArrayList;

/**
 * The gallery's strip of picked images. A tap removes that pick from the list (while removable)
 * and tells the listener, which recounts.
 */
public class SelectedAdapter extends RecyclerView.Adapter<StripHolder> {

    public Activity activity;
    public ArrayList<String> paths;
    public OnSelectionChangedListener listener;
    /**
     * Read on every bind and click, so changing it takes effect at the next rebind.
     */
    public boolean removable = true;

    public SelectedAdapter(Activity activity, ArrayList<String> paths, OnSelectionChangedListener listener) {
        this.activity = activity;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public StripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StripHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(StripHolder holder, final int position) {
        Glide.with(activity).load(paths.get(position)).into(holder.thumb);
        holder.remove.setVisibility(removable ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (removable) {
                    // Removes by index and shifts later paths down, e.g. removing 1 from [a, b, c]
                    // leaves [a, c].
                    paths.remove(position);
                }
                // Called in both modes with the bound index, after any removal has been made.
                listener.onSelectionChanged(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int index, View view);
    }
}

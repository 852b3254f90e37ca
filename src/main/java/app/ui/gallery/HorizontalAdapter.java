package app.ui.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.ArrayList;

/**
 * The replace screen's strip of the photos in use. A tap only tells the listener: the editor needs
 * every slot, so nothing is removed here.
 */
public class HorizontalAdapter extends RecyclerView.Adapter<StripHolder> {

    public Activity activity;
    public ArrayList<String> paths;
    public OnItemClickListener listener;

    public HorizontalAdapter(Activity activity, ArrayList<String> paths, OnItemClickListener listener) {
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
        c.e.a.b_2.e(activity).k(paths.get(position)).t(holder.thumb);
        holder.remove.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}

/*
 * Adapts a list of ThemeItem values to a RecyclerView of full-size rows and loads each thumbnail
 * with Glide. The adapter keeps the context and the list it was given. The list is read directly
 * on every bind and count, so callers change it and then notify the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.ArrayList;

/**
 * Shows one image per ThemeItem, loaded from its thumbUrl value.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ThemeItem> items;

    /**
     * The listener parameter is accepted but not stored, so rows get no click handling here.
     */
    public HomeAdapter(Context context, ArrayList<ThemeItem> items, HomeItemListener listener) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the root layout params from the XML, so they are set in
        // code just below.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_layout, null);
        // MATCH_PARENT for both width and height makes each row fill the RecyclerView.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder vHolder = (HomeViewHolder) holder;
        ThemeItem item = items.get(position);
        // A holder flagged this way is not put back for reuse, so each bound row keeps its own
        // view. The cost is that more views get created as the list scrolls.
        vHolder.setIsRecyclable(false);

        Glide.with(context)
                .load(item.thumbUrl)
                .into(vHolder.thumbnail);
        // Visibility is set again on every bind, so the thumbnail shows even if the layout starts
        // it hidden.
        vHolder.thumbnail.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public HomeViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumb);
        }
    }

    public interface HomeItemListener {
    }
}

/*
 * RecyclerView adapter for a list of AppItem. Each row shows the item's icon, loaded by Glide, and
 * its name, and a click opens the item's URL through AppItemClickListener. The list is held by
 * reference, so anyone who changes it must notify the adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<AppItem> items;
    public LayoutInflater inflater;
    /**
     * Holds only the row view inflated most recently.
     */
    public View inflatedView;

    public AppListAdapter(final Activity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
        // The inflater comes from the activity, so rows inflate with that activity's theme.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds because onCreateViewHolder only ever returns AppViewHolder.
        AppViewHolder viewHolder = (AppViewHolder) holder;
        Glide.with(activity).load(items.get(position).iconUrl).into(viewHolder.thumbnail);
        viewHolder.nameView.setText(items.get(position).appName);
        // Binding installs a new listener each time, so a recycled row opens the item now shown in
        // it, not the one it held before.
        holder.itemView.setOnClickListener(new AppItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are applied.
        inflatedView = inflater.inflate(R.layout.item_download, parent, false);
        return new AppViewHolder(inflatedView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.img_thumb);
            this.nameView = (TextView) itemView.findViewById(R.id.txt_app_name);
        }
    }
}

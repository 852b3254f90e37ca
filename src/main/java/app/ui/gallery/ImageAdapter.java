/*
 * Shares state with other screens only through AppConfig's static fields: imagePaths, where a path
 * may repeat; shareCount, the pick limit; and imageStartPosition, the slot to fill. Which
 * constructor was used decides which listener is set, and the click handler branches on
 * pickListener being null. Each bind counts the image's picks afresh, and a successful pick
 * refreshes the whole grid so that every badge matches the list.
 */
package app.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConfig;

import com.bumptech.glide.Glide;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.CropImage.CropActivity;

import java.util.Collections;
import java.util.List;

/**
 * The four-column grid of one folder's images. Each cell shows how often its image is picked.
 * Built with an OnImageClickListener (the gallery), a tap picks the image into
 * AppConfig.imagePaths until AppConfig.shareCount are picked. Built with an OnItemClickListener
 * (the replace screen), a tap opens CropActivity to put the image into slot
 * AppConfig.imageStartPosition. Either way the listener is called afterwards.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    public Context context;
    public List<ImageItem> imageList;
    public OnImageClickListener pickListener;
    public OnItemClickListener replaceListener;

    public ImageAdapter(Context context, List<ImageItem> imageList, OnImageClickListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.pickListener = listener;
    }

    public ImageAdapter(Context context, List<ImageItem> imageList, OnItemClickListener listener) {
        this.context = context;
        this.imageList = imageList;
        this.replaceListener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        final ImageItem item = imageList.get(position);
        Glide.with(context).load(item.path).into(holder.thumb);
        // frequency scans the whole pick list on every bind; e.g. a path picked twice shows 2, and
        // 0 hides the badge.
        int picks = Collections.frequency(AppConfig.imagePaths, item.path);
        holder.picks.setText(String.valueOf(picks));
        holder.picks.setVisibility(picks > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickListener != null) {
                    // At the limit the tap adds nothing, but the listener is still called so it
                    // can react to a full selection.
                    if (AppConfig.imagePaths.size() < AppConfig.shareCount) {
                        AppConfig.imagePaths.add(item.path);
                        // Redraws every cell, so the tapped cell's badge shows its new count.
                        notifyDataSetChanged();
                    }
                    pickListener.onImageClick(v, position);
                } else {
                    Intent intent = new Intent(context, CropActivity.class);
                    // Needed when context is not an Activity, since starting an activity from any
                    // other context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The slot is read at tap time, so imageStartPosition must be set before the
                    // grid is used.
                    intent.putExtra("pos", AppConfig.imageStartPosition);
                    intent.putExtra("path", item.path);
                    context.startActivity(intent);
                    // Runs as soon as startActivity returns, before CropActivity has shown
                    // anything.
                    replaceListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView picks;

        public ImageHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.gallery_thumb);
            picks = view.findViewById(R.id.gallery_picks);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

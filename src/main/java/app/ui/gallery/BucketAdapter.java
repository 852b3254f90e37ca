/*
 * Rows inflate from item_gallery_bucket, and BucketHolder looks up the three views once per row,
 * so binding only sets them. Covers load through Glide from each item's path. The list is typed
 * List<Object> but every entry is cast to BucketItem on bind.
 */
package app.ui.gallery;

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

/**
 * The folder list: one row per BucketItem with its cover image, name and image count. A tap on a
 * row goes to the listener with the row's position.
 */
public class BucketAdapter extends RecyclerView.Adapter<BucketAdapter.BucketHolder> {

    public Context context;
    /**
     * The caller's list is used as is; changes to it show only after the adapter is notified.
     */
    public List<Object> buckets;
    public OnBucketClickListener listener;

    public BucketAdapter(Context context, List<Object> buckets, OnBucketClickListener listener) {
        this.context = context;
        this.buckets = buckets;
        this.listener = listener;
    }

    @Override
    public BucketHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BucketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_bucket, parent, false));
    }

    @Override
    public void onBindViewHolder(BucketHolder holder, final int position) {
        // Any element that is not a BucketItem throws ClassCastException here.
        BucketItem bucket = (BucketItem) buckets.get(position);
        Glide.with(context).load(bucket.path).into(holder.cover);
        holder.name.setText(bucket.name);
        holder.count.setText(String.valueOf(bucket.count));
        // The click closure captures the position given at bind time, so rows must be rebound
        // after the list changes for taps to report current positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null by the time a row is tapped.
                listener.onBucketClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }

    public static class BucketHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name, count;

        public BucketHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.bucket_cover);
            name = view.findViewById(R.id.bucket_name);
            count = view.findViewById(R.id.bucket_count);
        }
    }

    public interface OnBucketClickListener {
        void onBucketClick(View view, int position);
    }
}

/*
 * Adapter of ThemeItem thumbnails. The row whose index equals AppConfig.cropIndex gets the
 * gradiant_item background and every other row gets gradiant_trans. A click on a row runs
 * CategoryClickListener, which changes cropIndex and calls notifyDataSetChanged, and that rebinds
 * every row so the highlight moves.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ThemeItem> items;
    public OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<ThemeItem> items, OnCategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout params of cat_item's root are ignored and RecyclerView
        // supplies its defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_item, null);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        final ThemeItem item = items.get(position);
        // These holders are kept out of the recycle pool. Both background branches below set a
        // drawable anyway, so a rebind never keeps a stale highlight.
        viewHolder.setIsRecyclable(false);
        Glide.with(context).load(item.thumbUrl).into(viewHolder.thumbnail);
        viewHolder.thumbnail.setVisibility(View.VISIBLE);
        if (AppConfig.cropIndex == position) {
            viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.gradiant_item));
        }else {
            viewHolder.background.setBackground(context.getResources().getDrawable(R.drawable.gradiant_trans));
        }
        // Captures the bound position, which the click handler later uses to index items.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout background;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumb);
            background = (RelativeLayout) itemView.findViewById(R.id.mainlayout);
        }
    }

    /**
     * Declares no methods. CategoryClickListener casts the instance to MainActivityCallback, so
     * any listener passed to this adapter must be of that type, or clicks throw
     * ClassCastException.
     */
    public static interface OnCategoryClickListener {
    }
}

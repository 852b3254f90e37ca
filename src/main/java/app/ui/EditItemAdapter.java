/*
 * Shows a list of image path strings in a RecyclerView. Each row inflates list_edit_item, Glide
 * loads the row's string into its ImageView, and a click listener that carries the row position is
 * attached. The adapter reads the list it was given directly, so later changes to that list appear
 * only after the RecyclerView is told about them.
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

import java.util.List;

public class EditItemAdapter extends RecyclerView.Adapter {

    /**
     * Only the row inflated most recently is kept here; each new row overwrites it.
     */
    public View inflatedView;
    public int lastPosition;
    public Context context;
    public List<String> items;
    public ItemClickListener listener;
    public LayoutInflater inflater;

    public EditItemAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        inflatedView = inflater.inflate(R.layout.list_edit_item, parent, false);
        return new EditViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditViewHolder vHolder = (EditViewHolder) holder;
        String item = items.get(position);
        Glide.with(context)
                .load(item)
                .into(vHolder.thumbnail);
        // A new listener is made on every bind, so the position it carries matches the row's
        // current position after recycling.
        vHolder.itemView.setOnClickListener(new EditImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public EditViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.ion);
        }
    }

    /**
     * The interface declares no methods; the adapter only keeps the reference.
     */
    public interface ItemClickListener {
    }
}

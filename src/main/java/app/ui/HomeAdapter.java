package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.videomaker.app.videoeditor.music.R;

import java.util.ArrayList;

/**
 * Shows one image per AppItem2, loaded from its text2 value.
 */
public class HomeAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AppItem2> items;

    public HomeAdapter(Context context, ArrayList<AppItem2> items, HomeItemListener listener) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_layout, null);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder vHolder = (HomeViewHolder) holder;
        AppItem2 item = items.get(position);
        vHolder.setIsRecyclable(false);

        c.e.a.b_2.f(context)
                .k(item.text2)
                .t(vHolder.thumbnail);
        // Set on every bind because holders are reused.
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

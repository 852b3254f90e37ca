package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the app at a fixed list position.
 */
public class AppItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppItemClickListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Reads the item from the adapter's current list at click time and starts an
            // ACTION_VIEW intent from the adapter's activity. If no app handles the URL, the click
            // silently does nothing.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).url));
            adapter.activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // no app can open the link
        }
    }
}

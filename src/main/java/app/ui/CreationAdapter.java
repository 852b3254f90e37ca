/*
 * Binds the saved-video list. Each row shows the file name, a duration read with a short-lived
 * MediaPlayer and a Glide thumbnail, and wires three actions. Delete opens a confirmation dialog
 * whose buttons go to DeleteFileClickListener and DialogDismissClickListener. Tapping the row goes
 * to CreationShareClickListener, and the play button goes to CreationPlayClickListener. Those
 * listeners share this adapter's activity, paths, currentPath and timeStore, and timeStore stays
 * null until a click listener creates it.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.AdapterListener;

import java.util.ArrayList;
import java.util.List;

public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public CreationListener creationListener;
    public Activity activity;
    public List<String> paths;
    /**
     * This is overwritten on every bind, so it holds the last bound row rather than the clicked
     * one. The click listeners reassign it from paths before using it.
     */
    public String currentPath;
    /**
     * The share and play click listeners create this store. Their ad callbacks write "mytime"
     * through it after an ad is dismissed.
     */
    public VariableStore timeStore;

    public class CreationViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView duration;
        public ImageView thumbnail;
        public ImageView deleteButton;
        public ImageView playButton;
        public LinearLayout card;

        public CreationViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            duration = itemView.findViewById(R.id.duration);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivItemImage);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            card = (LinearLayout) itemView.findViewById(R.id.card);
            playButton = (ImageView) itemView.findViewById(R.id.play);

        }

    }

    public CreationAdapter(Activity activity, ArrayList<String> paths, CreationListener creationListener) {
        this.activity = activity;
        this.paths = paths;
        this.creationListener = creationListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CreationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_item_new, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        final CreationViewHolder holder = (CreationViewHolder) viewHolder;

        // The listeners below capture position. Deleting a row rebinds the rows after it, so their
        // listeners receive the shifted positions.
        currentPath = paths.get(position);

        // Takes the text after the last slash, e.g. "/a/b/clip.mp4" gives "clip.mp4". A path with
        // no slash is kept whole, because lastIndexOf returns -1.
        String name = currentPath.substring(currentPath.lastIndexOf("/") + 1);
        holder.title.setText("" + name);

        new AlertDialog.Builder(activity);

        // A short-lived player per bind reads the duration. It is released at once so no player
        // outlives the row.
        // create gives null for a file it cannot open; its duration then shows as 00:00.
        MediaPlayer player = MediaPlayer.create(activity, Uri.parse(currentPath));
        int videoDuration = 0;
        if (player != null) {
            videoDuration = player.getDuration();
            player.release();
        }
        holder.duration.setText("Duration: " + getVideoTime(videoDuration));

        Glide.with(activity).load(currentPath.toString()).into(holder.thumbnail);
        holder.deleteButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ask for confirmation before deleting the video
                        AdapterListener creation = (AdapterListener) creationListener;
                        // The dialog needs the AdapterListener's creationActivity, so
                        // creationListener must be an AdapterListener or this cast throws.
                        Dialog dialog = new Dialog(creation.creationActivity, R.style.UserDialog);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.delete_dialog);
                        dialog.setCancelable(true);
                        dialog.show();
                        TextView yesText = (TextView) dialog.findViewById(R.id.yestxt);
                        TextView noText = (TextView) dialog.findViewById(R.id.notxt);
                        yesText.setOnClickListener(new DeleteFileClickListener(creation, position, dialog));
                        noText.setOnClickListener(new DialogDismissClickListener(creation, dialog));
                    }
                });

        holder.itemView.setOnClickListener(new CreationShareClickListener(this, position));

        holder.playButton.setOnClickListener(new CreationPlayClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type. RecyclerView therefore reuses a holder only for the
        // same position, and onCreateViewHolder runs once per row.
        return i;
    }

    /**
     * Formats milliseconds as MM:SS, or as HH:MM:SS once there is a whole hour. For example, 65000
     * gives "01:05", and 3725000 is 3725 s, giving "01:02:05". Hours are taken modulo 24.
     */
    public String getVideoTime(long time) {
        long seconds = (time / 1000) % 60;
        long minutes = ((time / 1000) / 60) % 60;
        long hours = ((time / 1000) / 3600) % 24;
        String durationSeconds;
        if (hours > 0) {
            durationSeconds = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            durationSeconds = String.format("%02d:%02d", minutes, seconds);
        }
        return durationSeconds;
    }

    /**
     * This interface has no methods; the delete handler casts the instance to AdapterListener.
     */
    public interface CreationListener {
    }

}

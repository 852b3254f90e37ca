/*
 * Shows songs in a RecyclerView around one static MediaPlayer, expanding only the row at
 * selectedPosition with a range bar, play button and add panel. Tapping a row plays that song and
 * selects it; moving the bar writes rangeStartMs and durationMs, which the seek runnable uses to
 * stop playback and the add panel hands on for cutting. Filtering narrows songs from allSongs by
 * album, title or artist.
 */
package app.music.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.ArrayList;
import java.util.HashMap;

public class SongAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Static, so every adapter and listener shares one player; each new adapter replaces it with a
     * fresh one.
     */
    public static MediaPlayer player;
    /**
     * -200 matches no position, so no row is expanded until one is tapped.
     */
    public int selectedPosition = -200;
    public ArrayList<SongInfo> songs;
    public Activity activity;
    public Handler handler = new Handler();
    public ArrayList<SongInfo> allSongs;

    public TimeFormatter timeFormatter;
    public HashMap<String, Boolean> options;
    /**
     * Left edge of the chosen range in ms; playback rewinds here when it runs past durationMs.
     */
    public long rangeStartMs = 0;
    /**
     * Holds the range's right edge in ms: the full track length after binding, then the right
     * thumb after a move.
     */
    public long durationMs;
    public class SongFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // Matching is a case-insensitive substring test: "BE" becomes "be" and matches an
            // album "Abbey Road"; an empty query restores the allSongs list itself.
            String filterString = charSequence.toString().toLowerCase();
            ArrayList<SongInfo> filterableSongs;
            FilterResults results = new FilterResults();


            if (filterString.isEmpty()) {
                filterableSongs = allSongs;

            } else {
                filterableSongs = new ArrayList<>();

                for (SongInfo song : allSongs) {
                    if (song.album.toLowerCase().contains(filterString) || song.title.toLowerCase().contains(filterString)|| song.artist.toLowerCase().contains(filterString) ) {
                        filterableSongs.add(song);
                    }
                }


            }
            // songs itself changes only in publishResults, on the main thread.
            results.values = filterableSongs;
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            songs = (ArrayList<SongInfo>) results.values;
            // Positions now name other songs, so no row stays expanded.
            selectedPosition = -200;
            notifyDataSetChanged();




        }
    }


    public SongAdapter(Activity activity, ArrayList<SongInfo> songs) {
        this.activity = activity;
        this.songs = songs;
        this.allSongs = songs;
        player = new MediaPlayer();
        timeFormatter = new TimeFormatter();
        options = new HashMap<>();
        options.put("default", false);

    }

    @Override
    public Filter getFilter() {
        return new SongFilter();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return songs != null ? songs.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View songRow = inflater.inflate(R.layout.item_song, parent, false);
        return new SongAdapter.SongViewHolder(songRow);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        holder.titleView.setText(this.songs.get(position).title);
        holder.artistView.setText(this.songs.get(position).artist);
        // Only the selected row shows its range bar and add panel and gets the bar and play
        // listeners.
        if (position == selectedPosition) {
            holder.seekLayout.setVisibility(View.VISIBLE);
            holder.addAudioLayout.setVisibility(View.VISIBLE);
            CrystalRangeSeekbar seekbar = holder.itemView.findViewById(R.id.rangeSeekbar);
            seekbar.B = activity.getResources().getColor(R.color.main_color);
            if (player != null) {

                // rang is used as the fixed span between the two thumbs, in the player's
                // milliseconds.
                int rang = MainEditActivity.selectedIndex;

                // With a 60000 ms track and rang 10000, start is (60000 - 10000) / 2 - 1 = 24999
                // and the end 34999; if rang exceeds the track, start clamps to 0.
                int start = (player.getDuration() - rang) / 2 - 1;
                if (start < 0) start = 0;
                // Range limits: 0 .. track duration, selection centred with a fixed gap of rang
                seekbar.q = 0.0F;
                seekbar.m = 0.0F;
                seekbar.n = seekbar.r = player.getDuration();
                seekbar.o_2 = seekbar.s = start;
                seekbar.p = seekbar.t = start + rang;
                seekbar.w = rang;
                seekbar.y = 2;
                seekbar.b();

                // Until a thumb moves, the seek runnable's stop point is the whole track length.
                durationMs = player.getDuration();



            }
            holder.playPauseButton.setOnClickListener(new PlayPauseClickListener(this, holder));

            // This replaces any earlier completion listener, since there is only one player.
            if (player!=null)
            player.setOnCompletionListener(new PlaybackCompletionListener(this, holder));

            TextView tv_min = holder.itemView.findViewById(R.id.tv_min);
            TextView tv_max = holder.itemView.findViewById(R.id.tv_max);
            TextView tv_diff = holder.itemView.findViewById(R.id.tv_diff);

            seekbar.setOnRangeSeekbarChangeListener(new SeekRangeListener(this, tv_min, tv_max, tv_diff));

            seekbar.setOnRangeSeekbarFinalValueListener(new RangeFinalValueListener());
        } else {
            holder.seekLayout.setVisibility(View.GONE);
            holder.addAudioLayout.setVisibility(View.GONE);
        }


        // Set the click listener for the track view.
        holder.rowView.setOnClickListener(new PlayTrackClickListener(this, position));

        // Bound for every row, though the panel is hidden unless the row is selected.
        holder.addAudioLayout.setOnClickListener(new SelectSongClickListener(this, position));

    }


    public class SongViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowView;
        public TextView titleView;
        public TextView artistView;
        public ImageView thumbView;
        public LinearLayout seekLayout;
        public RelativeLayout addAudioLayout;
        public Button playPauseButton;
        /**
         * Each holder has its own runnable, so the polling loop updates that row's button.
         */
        public Runnable seekRunnable=new SeekProgressRunnable();

        public SongViewHolder(View itemView) {

            super(itemView);
            titleView=(TextView) itemView.findViewById(R.id.inflate_allsong_textsongname);
            artistView=(TextView) itemView.findViewById(R.id.inflate_allsong_textsongArtisName);
            thumbView=(ImageView) itemView.findViewById(R.id.inflate_allsong_imgSongThumb);
            rowView=(LinearLayout) itemView.findViewById(R.id.inflate_allsong_row);
            seekLayout = itemView.findViewById(R.id.linear_seek);
            addAudioLayout = itemView.findViewById(R.id.linear_add_audio);
            playPauseButton = itemView.findViewById(R.id.btn_play_pause);
        }

        /**
         * Polls every 100 ms while playback is at or before durationMs; once past it, pauses,
         * rewinds to rangeStartMs and shows the play image, ending the loop. With durationMs 34999
         * and rangeStartMs 24999, a position of 35100 pauses and seeks to 24999.
         */
        public class SeekProgressRunnable implements Runnable {
            @Override
            public void run() {
                if (player.getCurrentPosition()<=durationMs)
                    handler.postDelayed(this,100);
                else if (player != null) {
                    player.pause();
                    player.seekTo((int) rangeStartMs);
                    playPauseButton.setBackgroundResource(R.drawable.play);
                }
            }
        }
    }

    public class RangeFinalValueListener implements OnRangeSeekbarFinalValueListener
    {}
}

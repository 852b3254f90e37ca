/*
 * Tracks the expanded row's range bar: each move shows both thumb times and the span between them,
 * and stores the thumbs in the adapter.
 */
package app.music.player;

import android.widget.TextView;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class SeekRangeListener implements OnRangeSeekbarChangeListener {
    public final SongAdapter adapter;
    public final TextView minLabel;
    public final TextView maxLabel;
    public final TextView diffLabel;

    public SeekRangeListener(SongAdapter adapter, TextView minLabel, TextView maxLabel, TextView diffLabel) {
        this.adapter = adapter;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.diffLabel = diffLabel;
    }

    @Override
    public void valueChanged(Number minValue, Number maxValue) {

        minLabel.setText(String.valueOf(adapter.timeFormatter.formatTime(minValue.longValue())));
        maxLabel.setText(String.valueOf(adapter.timeFormatter.formatTime(maxValue.longValue())));
        // rangeStartMs is where playback rewinds after passing durationMs, which here holds the
        // right thumb, not a length.
        adapter.rangeStartMs = minValue.longValue();
        adapter.durationMs = maxValue.longValue();
        // Thumbs at 5000 and 65000 show 0:05, 1:05 and a span of 1:00.
        diffLabel.setText(String.valueOf(adapter.timeFormatter.formatTime(maxValue.longValue() - minValue.intValue())));


    }
}

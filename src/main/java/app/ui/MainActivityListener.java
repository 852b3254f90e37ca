/*
 * Holds the MainActivity as a HomeAdapter.HomeItemListener and adds no methods of its own.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;

public class MainActivityListener implements HomeAdapter.HomeItemListener {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}

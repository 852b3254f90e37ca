/*
 * Holds the MainActivity for CategoryAdapter clicks; PositionAdCloseListener and
 * PositionAdListener reach the activity's recyclers and adapter through it.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;

public class MainActivityCallback implements CategoryAdapter.OnCategoryClickListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}

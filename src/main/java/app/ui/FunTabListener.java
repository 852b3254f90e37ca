/*
 * Same steps as the other tab listeners, keyed "funtxt": hide the static make-video button, call
 * selectTab, then call initAdapters.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;

public class FunTabListener implements View.OnClickListener {
    public final MainActivity activity;
    public FunTabListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
        activity.selectTab("funtxt");
        activity.initAdapters();
    }
}

/*
 * Marks "none" as the chosen music source. A click writes that mode to the activity's musicMode
 * and repaints the icons and labels of all three choices: main_color on none, and white on default
 * and local. Every click sets all six views, so the result does not depend on which choice was
 * highlighted before.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class FilterNoneClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    public FilterNoneClickListener(MainEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        activity.musicMode = "none";
        activity.noneIcon.setColorFilter(activity.getResources().getColor(R.color.main_color), android.graphics.PorterDuff.Mode.MULTIPLY);
        activity.defaultIcon.setColorFilter(activity.getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
        activity.localIcon.setColorFilter(activity.getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);

        activity.noneText.setTextColor(activity.getResources().getColor(R.color.main_color));
        activity.defaultText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.localText.setTextColor(activity.getResources().getColor(R.color.white));
    }
}

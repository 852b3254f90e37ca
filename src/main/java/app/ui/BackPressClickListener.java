/*
 * Passes a click on whatever view it is attached to into the activity's back-press handling, so
 * that view acts like the Back key.
 */
package app.ui;

import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class BackPressClickListener implements View.OnClickListener {

	public final MainEditActivity activity;

	public BackPressClickListener(MainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}

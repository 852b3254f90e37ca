/*
 * After the exit ad is dismissed, opens ExitActivity from the StartActivity two outer levels up.
 * Only dismissal is handled, so a failed show never leads to the exit screen.
 */
package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.ExitActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class NestedTimedExitAdCallback extends FullScreenContentCallback {
    public final StartActivity.ExitHandler.NestedExitHandler owner;

    public NestedTimedExitAdCallback(StartActivity.ExitHandler.NestedExitHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Current epoch seconds, truncated to int. Stored as "mytime", this marks when an ad last
        // closed.
        int secondsNow = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        owner.outer.outer.preferences.putInt("mytime", secondsNow);
        AppConfig.adsEnabled = false;
        owner.outer.outer.startActivity(new Intent(owner.outer.outer.getApplicationContext(), ExitActivity.class));
    }

}

/*
 * After the exit ad is dismissed, saves the current epoch seconds as "mytime", clears
 * AppConfig.adsEnabled, and starts ExitActivity from the StartActivity reached through
 * owner.outer. It is the single-level twin of NestedTimedExitAdCallback.
 */
package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.ExitActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public class TimedExitAdCallback extends FullScreenContentCallback {
    public final StartActivity.ExitHandler owner;

    public TimedExitAdCallback(StartActivity.ExitHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int secondsNow = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        owner.outer.preferences.putInt("mytime", secondsNow);
        AppConfig.adsEnabled = false;
        owner.outer.startActivity(new Intent(owner.outer.getApplicationContext(), ExitActivity.class));
    }

}

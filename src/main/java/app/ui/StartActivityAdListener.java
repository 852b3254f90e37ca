package app.ui;

import android.content.Intent;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both a() and b(...) open StartActivity, so either callback moves on from the splash; c() does
 * nothing.
 */
public class StartActivityAdListener extends FullScreenContentCallback {
    public final SplashAppOpenLoader owner;

    public StartActivityAdListener(SplashAppOpenLoader owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
    }

    @Override
    public void a() {
        // The Splash is the context here, so no NEW_TASK flag is needed.
        Intent intent = new Intent(owner.splash, StartActivity.class);
        owner.splash.startActivity(intent);
    }

    @Override
    public void b(AdError adValue) {
        Intent intent = new Intent(owner.splash, StartActivity.class);
        owner.splash.startActivity(intent);
    }
}

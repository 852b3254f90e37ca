package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.l.b.d.a.a0.b_2;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Splash;
import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class SplashAppOpenLoader extends b_2 {
    public final Splash splash;

    public SplashAppOpenLoader(Splash splash) {
        this.splash = splash;
    }

    /**
     * A load failure goes straight to StartActivity.
     */
    @Override
    public void a(c.l.b.d.a.m loadAdError) {
        Intent intent = new Intent(splash, StartActivity.class);
        splash.startActivity(intent);
    }

    @Override
    public void b(Object o) {
        c.l.b.d.a.a0.a_2 ad = (c.l.b.d.a.a0.a_2) o;
        // only show the ad while the app is at least started
        if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
            ad.c(splash);
        } else {
            // Not shown, so no callback of the listener below fires: move on as a failed load does.
            a(null);
        }
        // Its a() and b(...) both open StartActivity.
        ad.b(new StartActivityAdListener(this));
    }
}

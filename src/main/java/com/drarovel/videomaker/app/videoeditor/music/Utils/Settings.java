/*
 * Each of four click handlers does one thing and keeps no state: back finishes, rate opens a
 * RateDialog over this activity, more apps starts PlayStoreActivity, and the policy link opens
 * AppConfig.privacyPolicyUrl through an ACTION_VIEW intent.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.AppConfig;
import app.ui.RateDialog;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * Settings screen: rate the app, more apps and the privacy policy.
 */
public class Settings extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings.this is needed because inside the anonymous listener, this is the
                // listener.
                new RateDialog(Settings.this).show();
            }
        });
        findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.this, PlayStoreActivity.class));
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thrown when no installed app handles the link; it is only logged, so the tap has
                // no visible effect.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

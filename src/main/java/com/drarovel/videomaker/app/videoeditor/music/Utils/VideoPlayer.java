/*
 * Sets the window to full screen before inflating the layout, then loads the path from the intent
 * into the VideoView and starts playback at once; no controls are attached.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.VideoView;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * Plays the video file named by Intent.EXTRA_TEXT full-screen.
 */
public class VideoPlayer extends Activity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.player_video);
        videoView.setVideoPath(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        videoView.start();
    }
}

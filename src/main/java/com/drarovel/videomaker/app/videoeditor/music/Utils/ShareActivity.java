/*
 * onCreate keeps the path from the intent in videoPath and loads it into the VideoView, and the
 * three buttons use those two fields. Share turns the path into a content Uri by matching it
 * against the media store's DATA column, so it works only for a file the media store has indexed;
 * when no row matches, a toast is shown instead of a chooser.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * Shows a saved video (Intent.EXTRA_TEXT is its file path), plays it on Play and shares it on
 * Share. Other apps get the video's media-store content Uri, found by its file path.
 */
public class ShareActivity extends Activity {

    public String videoPath;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoView = findViewById(R.id.share_video);
        videoView.setVideoPath(videoPath);
        // Seeks 1 ms in without starting, so a frame can be shown before Play is pressed.
        videoView.seekTo(1);

        findViewById(R.id.share_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewound on every tap, so Play always starts from the beginning, even mid-video.
                videoView.seekTo(0);
                videoView.start();
            }
        });
        findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri videoUri = null;
                Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?", new String[]{videoPath}, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        videoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                    }
                    // Closed once the id is read, whether or not a row matched.
                    cursor.close();
                }
                if (videoUri == null) {
                    Toast.makeText(ShareActivity.this, "Video not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("video/*");
                send.putExtra(Intent.EXTRA_STREAM, videoUri);
                // Lets the receiving app read the content Uri without storage permission of its
                // own.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share Video"));
            }
        });
        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

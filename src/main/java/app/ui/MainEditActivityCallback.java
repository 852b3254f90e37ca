package app.ui;

import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

/**
 * The template download's completion listener: a finished download is unzipped, a failed one
 * hides the loading card and says so.
 */
public class MainEditActivityCallback implements OnDownloadListener {

    public final MainEditActivity activity;

    public MainEditActivityCallback(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadComplete() {
        activity.new UnzipTask().execute();
    }

    @Override
    public void onError(Error error) {
        activity.loadingCard.setVisibility(View.GONE);
        // Nothing more will load, so back may close the editor.
        activity.ready = true;
        Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
    }
}

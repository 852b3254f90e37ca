package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class AsyncTaskStarter2 implements Runnable {
    public final MainEditActivity.UnzipTask owner;

    public AsyncTaskStarter2(MainEditActivity.UnzipTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Starts a new BackgroundTask on the owner's activity and keeps it in currentTask,
        // replacing the previous reference.
        owner.activity.currentTask = owner.activity.new BackgroundTask().execute();
    }
}

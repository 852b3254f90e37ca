/*
 * Runnable holding one UnzipTask; when run, it starts a new ImageLoadTask on that task's activity,
 * so it must run on the main thread, as AsyncTask.execute requires.
 */
package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class AfterUnzipTaskStarter implements Runnable {
    public final MainEditActivity.UnzipTask owner;

    public AfterUnzipTaskStarter(MainEditActivity.UnzipTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Starts a new ImageLoadTask on the owner's activity and keeps it in imgTask,
        // replacing the previous reference.
        owner.activity.imgTask = owner.activity.new ImageLoadTask().execute();
    }
}

package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.MainEditActivity;

public class AsyncTaskStarter implements Runnable {

	public final MainEditActivity activity;

	public AsyncTaskStarter(MainEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Each run starts a new task and replaces the handle kept in imgTask.
		activity.imgTask = activity.new ImageLoadTask().execute();
	}
}

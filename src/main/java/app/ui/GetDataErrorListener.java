package app.ui;

import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

/**
 * Keeps the GetDataActivity it was built for; its a(...) body does nothing with the error.
 */
public class GetDataErrorListener implements c.b.c.p.a_2 {
    public final GetDataActivity activity;

    public GetDataErrorListener(GetDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.c.t volleyError) {

    }
}

/*
 * Clickable text span that opens AppConfig.privacyPolicyUrl with an ACTION_VIEW intent started in
 * a new task. Any exception, such as no app handling the URL, is printed and then dropped.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.drarovel.videomaker.app.videoeditor.music.Utils.StartActivity;

public class LinkSpan extends ClickableSpan {
    public final StartActivity activity;

    public LinkSpan(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        try {
            Uri uri = Uri.parse(AppConfig.privacyPolicyUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fills AppConfig.featuredApps from the featured-apps reply, then reloads PlayStoreActivity's
 * pager. Entries are appended, and this app's own package is left out.
 */
package app.ui;

import android.content.Context;

import com.android.volley.Response;
import com.drarovel.videomaker.app.videoeditor.music.Utils.PlayStoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayStoreResponseListener implements Response.Listener {

    public final PlayStoreActivity playStoreActivity;
    public final Context context;

    public PlayStoreResponseListener(PlayStoreActivity playStoreActivity, Context context) {
        this.playStoreActivity = playStoreActivity;
        this.context = context;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;

        try {
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("data");
            // Every entry needs all six string keys, native_banner included; a missing key throws
            // and ends the loop.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AppItem appModel = new AppItem();
                appModel.key = jsonObject.getString("package_name");
                appModel.url = jsonObject.getString("app_link");
                jsonObject.getString("native_banner");
                appModel.iconUrl = jsonObject.getString("native_icon");
                appModel.appName = jsonObject.getString("native_title");
                appModel.description = jsonObject.getString("native_desc");
                // Skip this app itself
                if (!context.getPackageName().equals(appModel.key)) {
                    AppConfig.featuredApps.add(appModel);
                }
            }

            // This is reached only when every entry parsed. After a JSONException, entries added
            // before it stay in featuredApps, but the pager is not reloaded.
            PlayStoreActivity.reloadViewPager(playStoreActivity);

        } catch (JSONException e) {

        }

    }
}

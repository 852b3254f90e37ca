/*
 * Turns a category response into theme entries. Each object in the "data" array becomes a
 * ThemeItem whose zip, thumb and video names are prefixed with AppConfig base URLs. Each item is
 * appended to the category's three shared GetDataActivity lists and to the fragment's videoItems
 * and themeNames, in step. Only after the loop does the fragment build its adapter, show the list
 * and start loadTimer.
 */
package app.ui.gallery;

import android.view.View;

import com.android.volley.Response;

import app.ui.AppConfig;
import app.ui.ThemeItem;

import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeDataListener implements Response.Listener {
    public final VideoListFragment fragment;

    public ThemeDataListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        // A JSONException anywhere ends parsing. Items already appended remain, but setupAdapter
        // never runs and the loading card stays.
        try {
            String jsonString = (String) obj;

            JSONObject json = new JSONObject(jsonString);
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = jsonArray.getJSONObject(i);
                ThemeItem item = new ThemeItem();

                item.zipUrl = AppConfig.zipsUrl + obj1.getString("zip");
                item.thumbUrl = AppConfig.thumbsUrl + obj1.getString("thumb");
                item.videoUrl = AppConfig.videosUrl + obj1.getString("video");
                item.height = obj1.getString("height");
                item.width = obj1.getString("width");
                item.pictureCount = obj1.getString("no_of_pics");
                item.name = obj1.getString("theme");
                GetDataActivity.dataObjects.get(fragment.categoryIndex).add(item);
                GetDataActivity.dataItems.get(fragment.categoryIndex).add(item);

                fragment.videoItems.add(item);

                fragment.themeNames.add(obj1.getString("theme"));
                GetDataActivity.dataStrings.get(fragment.categoryIndex).add(obj1.getString("theme"));

            }

            fragment.setupAdapter();
            fragment.videoList.setVisibility(View.VISIBLE);
            // This starts after setupAdapter because a tick that finds an ad calls
            // adapter.notifyDataSetChanged.
            fragment.loadTimer.start();
        } catch (JSONException e) {
        }
    }
}

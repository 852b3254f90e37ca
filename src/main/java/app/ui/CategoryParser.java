/*
 * Parses a Volley string response that lists categories, then rebuilds GetDataActivity's shared
 * static lists. For each category it adds one formatted title, plus an empty object list, an empty
 * ThemeItem list and an empty string list, all at the same index. setupTabs runs only after every
 * category has been parsed, so the tabs see lists that line up by index.
 */
package app.ui;

import com.android.volley.Response;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryParser implements Response.Listener {

	public final GetDataActivity activity;

	public CategoryParser(GetDataActivity activity) {
		this.activity = activity;
	}

	// category loader
	@Override
	public void onResponse(Object obj) {
		String response = (String) obj;
		// The capacities come from the previous titles list, before it is cleared. They are only
		// sizing hints and do not change the contents.
		GetDataActivity.dataObjects = new ArrayList<>(GetDataActivity.titles.size());
		GetDataActivity.dataItems = new ArrayList<>(GetDataActivity.titles.size());
		GetDataActivity.dataStrings = new ArrayList<>(GetDataActivity.titles.size());
		// An earlier request's answer may have filled titles already.
		GetDataActivity.titles.clear();
		try {
			// Expects {"category":[{"cat_name":...},...]}. A missing key or a body that is not
			// JSON throws JSONException. In that case setupTabs is skipped, and the lists keep
			// whatever entries were added before the throw.
			JSONArray array = new JSONObject(response).getJSONArray("category");
			for (int i = 0; i < array.length(); i++) {
				JSONObject category = array.getJSONObject(i);
				GetDataActivity.titles.add(activity.formatTitle(category.getString("cat_name")));
				// Example: two categories give titles of size 2, and each of the three outer lists
				// holds two empty inner lists.
				ArrayList<Object> objects = new ArrayList<Object>();
				GetDataActivity.dataObjects.add(objects);
				ArrayList<ThemeItem> items = new ArrayList<ThemeItem>();
				GetDataActivity.dataItems.add(items);
				ArrayList<String> strings = new ArrayList<String>();
				GetDataActivity.dataStrings.add(strings);
			}
			activity.setupTabs();
		} catch (JSONException e) {

		}
    }
}

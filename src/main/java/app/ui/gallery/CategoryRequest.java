/*
 * Volley string request that posts a fixed set of form fields plus the category name. Volley calls
 * getParams to build the POST body, and the reply goes to the listener passed to the constructor.
 */
package app.ui.gallery;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CategoryRequest extends StringRequest {

    public final VideoListFragment fragment;
    public final String categoryName;

    public CategoryRequest(VideoListFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String categoryName) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("os", "android");
        map.put("ver", "7.7");
        map.put("device", "redmi");
        // escape '&' and '+' before encoding the category name
        String title = categoryName.replaceAll("&", ":and:").replaceAll("\\+", ":plus:");
        map.put("category", org.apache.commons.text.StringEscapeUtils.escapeJava(title));
        return map;
    }
}

/*
 * Plain record for one listed app: a key, the icon and link URLs, a name and a description.
 */
package app.ui;

public class AppItem {
    public String key;
    public String iconUrl;
    public String url;
    public String appName;
    public String description;
}

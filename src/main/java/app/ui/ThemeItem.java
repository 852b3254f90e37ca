/*
 * A plain record of one theme's name, three links, and its height, width and picture count, all
 * stored as text.
 */
package app.ui;

import java.io.Serializable;

/**
 * Serializable, so a whole item can travel in an Intent or Bundle. Unset fields stay null.
 */
public class ThemeItem implements Serializable
{
    public String name;
    public String thumbUrl;
    public String videoUrl;
    public String zipUrl;
    public String height;
    public String width;
    public String pictureCount;
}

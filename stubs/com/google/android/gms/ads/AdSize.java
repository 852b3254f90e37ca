// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

// A banner size: width and height in dp.
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the Google Mobile Ads SDK: only the members this app calls; every ad load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A banner: a plain, empty view that never fills.
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Can be set again here; the SDK's AdView throws IllegalStateException on a second call.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Same here; a second size throws in the SDK.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The app sets no AdListener on a banner, so its no fill is told to no one. */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.a;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// AdView (banner): a plain, empty view that never fills.
public class i_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** The app sets no AdListener on a banner, so its no fill is told to no one. */
    public void loadAd(AdRequest request) {
    }
}

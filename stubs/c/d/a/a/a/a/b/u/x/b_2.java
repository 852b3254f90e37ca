// Stand-in for the app's vendored copy of Lottie 3.x (R8 package c.d.a.a.a.a.b.u; only the members this app uses).
package c.d.a.a.a.a.b.u.x;

import android.graphics.Bitmap;

import java.util.Map;

import c.d.a.a.a.a.b.u.k;

/** ImageAssetManager over the composition's image assets (map d, by asset id). */
public class b_2 {
    public final Map<String, k> d;

    public b_2(Map<String, k> imageAssets) {
        this.d = imageAssets;
    }

    /** putBitmap: gives the asset with this id its bitmap. */
    public Bitmap a(String id, Bitmap bitmap) {
        k asset = d.get(id);
        if (asset != null) {
            asset.e = bitmap;
        }
        return bitmap;
    }
}

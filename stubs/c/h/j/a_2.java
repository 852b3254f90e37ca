// Stand-in for PRDownloader (obfuscated c.h.*): only the members this app calls.
package c.h.j;

import android.content.Context;

// Database helper: download records are not kept, so nothing is resumed.
public class a_2 {
    public a_2(Context context) {
    }
}

// Stand-in for Volley.newRequestQueue (only the member this app calls).
package b.w;

import android.content.Context;

import c.b.c.o;

public class u {
    private static final o QUEUE = new o();

    /** The started request queue, shared by all callers. */
    public static o s0(Context context) {
        return QUEUE;
    }
}

// Stand-in for AppUpdater (obfuscated c.k.a.a.*): only the members this app calls; it finds no update.
package c.k.a.a;

import android.content.Context;

import c.k.a.a.k.d_2;

// AppUpdaterUtils: a context, b update listener, d where updates come from, e the check task.
public class b_2 {
    public final Context a;
    public b_3 b;
    public final d_2 d = d_2.GOOGLE_PLAY;
    public g_2 e;

    public b_2(Context context) {
        a = context;
    }

    // UpdateListener.
    public interface b_3 {
    }
}

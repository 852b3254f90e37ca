// Stand-in for AppUpdater (obfuscated c.k.a.a.*): only the members this app calls; it finds no update.
package c.k.a.a;

import android.content.Context;
import android.os.AsyncTask;

import c.k.a.a.k.d_2;

// Latest-version check: there is no store to ask, so it finds no update and reports nothing.
public class g_2 extends AsyncTask<Void, Void, Void> {
    public g_2(Context context, Boolean fromUtils, d_2 updateFrom, String xmlUrl, a_2 listener) {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}

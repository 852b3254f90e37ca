// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// Native ad loader builder: i1 sets the loaded listener, t1 the AdListener, b() builds the loader.
public class bs {
    public p90 a;
    public bq b;

    public void i1(p90 loadedListener) throws RemoteException {
        a = loadedListener;
    }

    public void t1(bq adListener) throws RemoteException {
        b = adListener;
    }

    /** The loader answers every load with no fill through the AdListener. */
    public ps b() throws RemoteException {
        AdListener listener = b.a;
        return request -> new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}

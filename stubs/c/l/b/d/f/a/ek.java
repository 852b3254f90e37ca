// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

// Remote app-open ad: S1 shows it.
public interface ek {
    void S1(ObjectWrapper<?> activity, rk callback) throws RemoteException;
}

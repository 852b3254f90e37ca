// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.RemoteException;

import c.l.b.d.d.b_2;

// Remote app-open ad: S1 shows it.
public interface ek {
    void S1(b_2<?> activity, rk callback) throws RemoteException;
}

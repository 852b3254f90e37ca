// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.RemoteException;

// Ad loader: k0 loads one ad request.
public interface ps {
    void k0(yt request) throws RemoteException;
}

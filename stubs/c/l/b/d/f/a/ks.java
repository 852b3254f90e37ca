// Stand-in for the Google Mobile Ads SDK (obfuscated c.l.b.d.*): only the members this app calls; every ad load reports no fill.
package c.l.b.d.f.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

// Mobile ads settings manager: nothing to set up without a network SDK.
public class ks {
    public void L3(du listener) throws RemoteException {
    }

    public void t4(k60 adapterCreator) throws RemoteException {
    }

    public void b() throws RemoteException {
    }

    public void D2(String appId, ObjectWrapper<?> context) throws RemoteException {
    }

    public void C4(tu configuration) throws RemoteException {
    }
}

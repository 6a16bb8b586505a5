// Stand-in for Mobile Ads' settings manager (d.f.b.b.g.a.en2, shrunk name; not served): no-ops, remote calls as
// the code expects them (throwing RemoteException).
package d.f.b.b.g.a;

import android.os.RemoteException;

public class en2 {
    public void p5(ya adapterCreator) throws RemoteException {
    }

    public void X() throws RemoteException {
    }

    public void n7(String appId, d.f.b.b.e.a listener) throws RemoteException {
    }
}

// Stand-in for Firebase Auth's main-thread holder (d.f.d.o.k0.d0, shrunk name; not served).
package d.f.d.o.k0;

import android.os.Handler;
import android.os.Looper;

public class d0 {
    public final Handler f = new Handler(Looper.getMainLooper());
}

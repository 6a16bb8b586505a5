// Stand-in for play-services' IObjectWrapper (d.f.b.b.e.a, shrunk name; not served) and its Stub a_2.
package d.f.b.b.e;

import android.os.IBinder;

public interface a {
    abstract class a_2 {
        /** There is no remote ad service, so no binder wraps an object. */
        public static a V(IBinder binder) {
            return null;
        }
    }
}

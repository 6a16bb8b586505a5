// Stand-in for play-services' com.google.android.gms.dynamic.IObjectWrapper (not served) and its Stub.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    abstract class Stub {
        /** There is no remote ad service, so no binder wraps an object. */
        public static IObjectWrapper asInterface(IBinder binder) {
            return null;
        }
    }
}

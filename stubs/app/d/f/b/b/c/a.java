// Stand-in for Mobile Ads' logging helper (d.f.b.b.c.a, shrunk name; not served).
package d.f.b.b.c;

import android.util.Log;

public class a {
    public static void e3(String message) {
        Log.i("Ads", message);
    }

    public static void P2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void F2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

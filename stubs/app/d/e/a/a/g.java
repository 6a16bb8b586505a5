// Stand-in for FirebaseUI's IdpResponse (d.e.a.a.g, shrunk name; not served).
package d.e.a.a;

import android.content.Intent;

public class g {
    /** The error; null on success, and the stand-in screen has no other outcome. */
    public e k;

    /** The response of the sign-in screen's result Intent; null when it gave none (cancelled). */
    public static g b(Intent data) {
        return data == null ? null : new g();
    }
}

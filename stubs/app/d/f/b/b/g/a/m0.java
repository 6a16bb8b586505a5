// Stand-in for Mobile Ads' flag set (d.f.b.b.g.a.m0, shrunk name; not served); R2 is true: initialization
// works in this session.
package d.f.b.b.g.a;

import android.content.Context;

public class m0 {
    public static final z<Boolean> R2 = new z<>(true);

    public static void a(Context context) {
    }
}

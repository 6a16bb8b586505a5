// Stand-in for Mobile Ads' mediation initializer (d.f.b.b.g.a.ra, shrunk name; not served): a no-op.
package d.f.b.b.g.a;

import android.content.Context;

public class ra {
    public static ra b;

    public void a(Context context, String appId) {
    }
}

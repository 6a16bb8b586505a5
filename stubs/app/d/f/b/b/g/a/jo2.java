// Stand-in for Mobile Ads' initialization listener (d.f.b.b.g.a.jo2, shrunk name; not served).
package d.f.b.b.g.a;

import android.content.Context;

public class jo2 {
    public jo2(ho2 manager, Context context) {
    }
}

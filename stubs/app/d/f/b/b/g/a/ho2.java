// Stand-in for Mobile Ads' initialization manager (d.f.b.b.g.a.ho2, shrunk name; not served): the members
// MyApplication's ads initialization reads, doing nothing.
package d.f.b.b.g.a;

import android.content.Context;

public class ho2 {
    private static final ho2 INSTANCE = new ho2();

    /** The lock of the initialization. */
    public final Object b = new Object();
    public boolean d_5;
    public boolean e;
    public final en2 c = new en2();
    public final Object g = new Object();
    public ko2 h;

    public static ho2 c() {
        return INSTANCE;
    }

    public void b(Context context) {
    }

    /** The version string. */
    public String a() {
        return "0";
    }
}

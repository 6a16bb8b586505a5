// Stand-in for Mobile Ads' RewardedAd (d.f.b.b.a.h0.b, shrunk name; not served): loads at once; showing calls
// the callback's c() (shown), grants the reward of 3 to the listener, then calls a() (dismissed).
package d.f.b.b.a.h0;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import d.f.b.b.a.m_2;
import d.f.b.b.a.r_2;
import d.f.b.b.g.a.gi;

public class b {
    private m_2 callback;

    public static void load(Context context, String adUnitId, Consumer<b> onLoaded) {
        onLoaded.accept(new b());
    }

    /** Sets the full-screen content callback. */
    public void b(m_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad. */
    public void c(Activity activity, r_2 listener) {
        if (callback != null) {
            callback.c();
        }
        listener.a(new gi(3));
        if (callback != null) {
            callback.a();
        }
    }
}

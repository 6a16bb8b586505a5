// Stand-in for FirebaseUI's AuthUI (d.e.a.a.c, shrunk name; not served): its builder's intent opens the
// sign-in stand-in screen d.e.a.a.SignInActivity.
package d.e.a.a;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class c {
    private static final c INSTANCE = new c();

    /** The providers the stand-in screen offers. */
    public static final Set<String> c_3 = Collections.singleton("password");
    public static final Set<String> d_5 = Collections.emptySet();

    public static c b() {
        return INSTANCE;
    }

    public a a() {
        return new a();
    }

    /** SignInIntentBuilder. */
    public static class a {
        /** The stand-in screen has one form for every provider. */
        public void b(List<c.b> providers) {
        }

        public Intent a() {
            return new Intent().setClassName("com.evbeto.pranksounds", SignInActivity.class.getName());
        }
    }

    /** IdpConfig; the stand-in keeps no provider settings. */
    public static class b {
        public b(String providerId, Bundle params, Object unused) {
        }

        /** A provider's IdpConfig builder (which provider is unknown). */
        public static class c_2 {
            public b a() {
                return new b(null, null, null);
            }
        }
    }
}

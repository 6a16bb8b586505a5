// Stand-in for com.google.firebase.auth.FirebaseAuth (not served); d(), f, d_5, n and the listener a are the
// shrunk names the code calls. The sign-in stand-in screen (d.e.a.a.SignInActivity) signs users in through setUser.
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.f.d.o.k0.d0;
import d.f.d.o.s_2;
import d.f.d.o.y0;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user; null when signed out. */
    public s_2 f;
    /** The auth state listeners; the app adds and removes its own. */
    public final List<a> d_5 = new CopyOnWriteArrayList<>();
    public final d0 n = new d0();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public void signOut() {
        setUser(null);
    }

    public void d() {
        signOut();
    }

    /** Makes user the signed-in user (null signs out) and notifies every listener on the main thread. */
    public void setUser(s_2 user) {
        f = user;
        for (a listener : d_5) {
            n.f.post(new y0(this, listener));
        }
    }

    /** AuthStateListener. */
    public interface a {
        void a(FirebaseAuth auth);
    }
}

// Stand-in for com.google.firebase.auth.FirebaseAuth (not served); the sign-in stand-in screen signs users in
// through setUser, which the real class does not have.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user; null when signed out. */
    private FirebaseUser currentUser;
    /** The auth state listeners. */
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Adds the listener, then posts its first notification to the main thread, so that notification and
     * later changes reach the same listener.
     */
    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        mainThread.post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public void signOut() {
        setUser(null);
    }

    /** Makes user the signed-in user (null signs out) and notifies every listener on the main thread. */
    public void setUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : authStateListeners) {
            mainThread.post(() -> listener.onAuthStateChanged(this));
        }
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}

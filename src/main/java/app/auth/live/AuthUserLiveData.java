package app.auth.live;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evbeto.pranksounds.api.ServerApi;

import p.q.b.j;

/**
 * A LiveData class that can be observed for the auth user.
 *
 * The value is updated from a FirebaseAuth auth state listener.
 * In [h] (onActive) and [i] (onInactive), we attach/detach the listener.
 */
public final class AuthUserLiveData extends LiveData<FirebaseUser> {
    public final ServerApi serverApi;
    public final FirebaseAuth firebaseAuth;
    /**
     * While `pendingEmit` is set, the auth user is emitted on every auth state change,
     * even when it has not changed.
     */
    public boolean pendingEmit;
    /**
     * Kept as one instance so i() removes exactly the listener that h() added.
     */
    public final FirebaseAuth.AuthStateListener authListener;

    @Override
    public void onActive() {
        firebaseAuth.addAuthStateListener(authListener);
    }

    @Override
    public void onInactive() {
        firebaseAuth.removeAuthStateListener(authListener);
    }

    public AuthUserLiveData(final ServerApi serverApi) {
        this.serverApi = serverApi;
        final FirebaseAuth instance = FirebaseAuth.getInstance();
        j.d(instance, "FirebaseAuth.getInstance()");
        firebaseAuth = instance;
        pendingEmit = true;
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                j.d(firebaseAuth, "firebaseAuth");
                final FirebaseUser user = firebaseAuth.getCurrentUser();
                final FirebaseUser currentUser = getValue();
                // Emits when pendingEmit is set, when a user appears where none was held, or when
                // the held user differs from the new one; null before and null after emits nothing
                // unless pendingEmit is set.
                if (pendingEmit || currentUser == null && user != null || currentUser != null && !j.a(currentUser, user)) {
                    setValue(user);
                }
            }
        };
    }

}

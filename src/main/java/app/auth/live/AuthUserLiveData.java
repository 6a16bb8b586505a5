package app.auth.live;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evbeto.pranksounds.api.ServerApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * A LiveData class that can be observed for the auth user.
 *
 * The value is updated from a FirebaseAuth auth state listener.
 * In [onActive] and [onInactive], we attach/detach the listener.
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
     * Kept as one instance so onInactive() removes exactly the listener that onActive() added.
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
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        firebaseAuth = instance;
        pendingEmit = true;
        authListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                Intrinsics.checkNotNullExpressionValue(firebaseAuth, "firebaseAuth");
                final FirebaseUser user = firebaseAuth.getCurrentUser();
                final FirebaseUser currentUser = getValue();
                // Emits when pendingEmit is set, when a user appears where none was held, or when
                // the held user differs from the new one; null before and null after emits nothing
                // unless pendingEmit is set.
                if (pendingEmit || currentUser == null && user != null || currentUser != null && !Intrinsics.areEqual(currentUser, user)) {
                    setValue(user);
                }
            }
        };
    }

}

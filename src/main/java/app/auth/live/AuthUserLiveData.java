package app.auth.live;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.evbeto.pranksounds.api.ServerApi;

import d.f.d.o.k0.d0;
import d.f.d.o.s_2;
import d.f.d.o.y0;

import kotlin.jvm.internal.Intrinsics;

/**
 * A LiveData class that can be observed for the auth user.
 *
 * The value is updated from a FirebaseAuth auth state listener.
 * In [onActive] and [onInactive], we attach/detach the listener.
 */
public final class AuthUserLiveData extends LiveData<s_2> {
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
    public final FirebaseAuth.a authListener;

    @Override
    public void onActive() {
        // The listener is added before the y0 task is posted, so the posted notification and later
        // changes reach the same listener.
        firebaseAuth.d_5.add(authListener);
        final d0 n = firebaseAuth.n;
        final y0 notifyTask = new y0(firebaseAuth, authListener);
        n.f.post(notifyTask);
    }

    @Override
    public void onInactive() {
        firebaseAuth.d_5.remove(authListener);
    }

    public AuthUserLiveData(final ServerApi serverApi) {
        this.serverApi = serverApi;
        final FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
        firebaseAuth = instance;
        pendingEmit = true;
        authListener = new FirebaseAuth.a() {
            @Override
            public final void a(FirebaseAuth firebaseAuth) {
                Intrinsics.checkNotNullExpressionValue(firebaseAuth, "firebaseAuth");
                final s_2 user = firebaseAuth.f;
                final s_2 currentUser = getValue();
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

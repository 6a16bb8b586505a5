// Stand-in for com.google.firebase.auth.FirebaseUser (not served); the user is d.f.d.o.s_2.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class FirebaseUser {
    public abstract String getUid();

    /** A completed task; its token is the one the backend stand-in accepts. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("standin-token:" + getUid()));
    }
}

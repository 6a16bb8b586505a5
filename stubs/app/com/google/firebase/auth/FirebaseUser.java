// Stand-in for com.google.firebase.auth.FirebaseUser (not served): made by the sign-in stand-in screen, whose
// uid is the e-mail typed there.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** A completed task; its token is the one the backend stand-in accepts. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("standin-token:" + getUid()));
    }
}

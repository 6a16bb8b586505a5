// Stand-in for FirebaseUI's com.firebase.ui.auth.IdpResponse (not served).
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    /** The response of the sign-in screen's result Intent; null when it gave none (cancelled). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : new IdpResponse();
    }

    /** The error; null on success, and the stand-in screen has no other outcome. */
    public FirebaseUiException getError() {
        return null;
    }
}

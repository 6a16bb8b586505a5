// Stand-in for FirebaseUI's com.firebase.ui.auth.FirebaseUiException (not served).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The error code; only logged. */
    public final int getErrorCode() {
        return errorCode;
    }
}

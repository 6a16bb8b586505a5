// Stand-in for FirebaseUI's com.firebase.ui.auth.AuthUI (not served): its sign-in intent opens the sign-in
// stand-in screen KickoffActivity.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        /** The stand-in screen has one form for every provider. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public Intent build() {
            return new Intent().setClassName("com.evbeto.pranksounds", KickoffActivity.class.getName());
        }
    }

    /** The stand-in keeps no provider settings. */
    public static class IdpConfig {
        private IdpConfig() {
        }

        public static class Builder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class EmailBuilder extends Builder {
        }

        public static class GoogleBuilder extends Builder {
        }
    }
}

package com.evbeto.pranksounds.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.live.LoginViewModel;
import app.util.Helpers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evbeto.pranksounds.R;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import n.n.b.m_2;
import n.q.f0;

import p.q.b.j;
import p.q.b.o_2;

/**
 * Starts the sign-in activity when the auth state requires it and handles that activity's result.
 */
public final class LoginFragment extends m_2 {

    /**
     * The view model is scoped to the activity, so the auth state survives this fragment being
     * recreated.
     */
    public final p.c viewModel = n.i.b.d_2.q(this, o_2.a(LoginViewModel.class), new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this));

    @Override
    public void M(int requestCode, int resultCode, Intent data) {
        super.M(requestCode, resultCode, data);
        // 9587 is the request code of the sign-in flow started in p0
        if (requestCode == 9587) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            String uid = null;
            Object reason = null;
            // -1 is Activity.RESULT_OK. Any other result, including a cancelled sign-in, goes to
            // the else branch.
            if (resultCode == -1) {
                StringBuilder builder = Helpers.builderWithString("Successfully signed in user ");
                FirebaseAuth auth = FirebaseAuth.getInstance();
                j.d(auth, "FirebaseAuth.getInstance()");
                // There may be no current user. In that case "null" is logged in place of the uid.
                FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    uid = user.getUid();
                }
                u.a.a.b(builder.append(uid).append('!').toString());
                j.f(this, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(this);
                j.b(controller, "NavHostFragment.findNavController(this)");
                controller.popBackStack();
            } else {
                j.f(this, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(this);
                j.b(controller, "NavHostFragment.findNavController(this)");
                NavGraph graph = controller.getGraph();
                j.d(graph, "navController.graph");
                int startDestination = graph.getStartDestination();
                // After a failed or cancelled sign-in, navigation returns to the graph's start
                // destination instead of staying on this screen.
                NavOptions options = new NavOptions.Builder().setPopUpTo(startDestination, true).build();
                j.d(options, "NavOptions.Builder()\n   \u2026                 .build()");
                controller.navigate(startDestination, null, options);
                StringBuilder builder = new StringBuilder().append("Sign in unsuccessful ");
                // Either the response or its error may be absent. The reason is then logged as
                // null.
                if (response != null) {
                    FirebaseUiException error = response.getError();
                    if (error != null) {
                        reason = error.getErrorCode();
                    }
                }
                u.a.a.b(builder.append(reason).toString());
            }
        }
    }

    @Override
    public void p0(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        ((LoginViewModel) viewModel.getValue()).getAuthState().observe(H(), new f0() {
            @Override
            public void a(Object o) {
                final LoginViewModel.AuthState authState = (LoginViewModel.AuthState) o;
                // Every state except the first enum constant (ordinal 0) starts sign-in, including
                // a null state. Reordering AuthState changes which state skips it.
                if (authState == null || authState.ordinal() != 0) {
                    // removes every observer bound to this fragment's view lifecycle
                    ((LoginViewModel) LoginFragment.this.viewModel.getValue()).getAuthState().removeObservers(LoginFragment.this.H());
                    // With its observers removed, this view launches sign-in at most once, even if
                    // the state changes again.
                    final m_2 fragment = LoginFragment.this;
                    Objects.requireNonNull(fragment);
                    AuthUI.IdpConfig[] providers = new AuthUI.IdpConfig[2];
                    providers[0] = new AuthUI.IdpConfig.EmailBuilder().build();
                    providers[1] = new AuthUI.IdpConfig.GoogleBuilder().build();
                    ArrayList providerList = p.m.e.a(providers);
                    AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    intentBuilder.setAvailableProviders(providerList);
                    // The request code must match the one checked in M, or the result is ignored.
                    fragment.startActivityForResult(intentBuilder.build(), 9587);
                    u.a.a.a("Authentication state that doesn't require any UI change " + authState);
                    return;
                }

                // In the first state no sign-in screen is started.
                n.i.b.d_2.u(LoginFragment.this).popBackStack();
            }
        });
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProducer extends p.q.b.k implements p.q.a.a<ViewModelStore> {
        public final m_2 fragment;

        @Override
        public ViewModelStore a() {
            return Helpers.viewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
        }

        public ViewModelStoreProducer(m_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /** Supplies the activity's view model factory. */
    public static final class ViewModelFactoryProducer extends p.q.b.k implements p.q.a.a<ViewModelProvider.Factory> {
        public final m_2 fragment;

        @Override
        public ViewModelProvider.Factory a() {
            return Helpers.defaultViewModelFactory(fragment, "requireActivity()");
        }

        public ViewModelFactoryProducer(m_2 fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}

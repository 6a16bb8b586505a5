/*
 * Runs a FirebaseUI sign-in screen as a navigation destination. onViewCreated observes the
 * LoginViewModel's auth state. The first enum state pops this screen at once, while any other
 * state, or null, stops observing and launches the sign-in activity with email and Google
 * providers. onActivityResult receives that result under request code 9587. On success it returns
 * to the previous screen, and on failure or cancel it resets navigation to the graph's start
 * destination.
 */
package com.evbeto.pranksounds.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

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

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LoginFragment extends Fragment {

    /**
     * Created on first access in onViewCreated through the producers below, and the same instance
     * is returned afterwards.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProducer(this),
            new ViewModelFactoryProducer(this));

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9587 is the request code of the sign-in flow started in onViewCreated
        if (requestCode == 9587) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            String uid = null;
            Object reason = null;
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                StringBuilder builder = Helpers.builderWithString("Successfully signed in user ");
                FirebaseAuth auth = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                FirebaseUser user = auth.getCurrentUser();
                if (user != null) {
                    // uid stays null, and is logged as "null", if no user is signed in at this
                    // point.
                    uid = user.getUid();
                }
                Timber.i(builder.append(uid).append('!').toString());
                Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(this);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                // Returns to the destination that opened the login screen.
                controller.popBackStack();
            } else {
                Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(this);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                NavGraph graph = controller.getGraph();
                Intrinsics.checkNotNullExpressionValue(graph, "navController.graph");
                int startDestination = graph.getStartDestination();
                // popUpTo on the start destination, inclusive, clears the whole back stack. The
                // navigation below then leaves exactly one fresh start destination, and back does
                // not return here.
                NavOptions options = new NavOptions.Builder().setPopUpTo(startDestination, true).build();
                Intrinsics.checkNotNullExpressionValue(options, "NavOptions.Builder()\n   \u2026                 .build()");
                controller.navigate(startDestination, null, options);
                StringBuilder builder = new StringBuilder().append("Sign in unsuccessful ");
                // response is null when the sign-in activity returned no result data, as after the
                // user backs out. reason then stays null.
                if (response != null) {
                    FirebaseUiException error = response.getError();
                    if (error != null) {
                        reason = error.getErrorCode();
                    }
                }
                // Logs "Sign in unsuccessful null" when no error code is available.
                Timber.i(builder.append(reason).toString());
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((LoginViewModel) viewModel.getValue()).getAuthState().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                final LoginViewModel.AuthState authState = (LoginViewModel.AuthState) o;
                // Ordinal 0 is the first AuthState constant. A null state takes the sign-in branch
                // too.
                if (authState == null || authState.ordinal() != 0) {
                    // removes every observer bound to this fragment's view lifecycle
                    ((LoginViewModel) LoginFragment.this.viewModel.getValue()).getAuthState().removeObservers(LoginFragment.this.getViewLifecycleOwner());
                    final Fragment fragment = LoginFragment.this;
                    Objects.requireNonNull(fragment);
                    // This array decides which sign-in methods FirebaseUI offers.
                    AuthUI.IdpConfig[] providers = new AuthUI.IdpConfig[2];
                    providers[0] = new AuthUI.IdpConfig.EmailBuilder().build();
                    providers[1] = new AuthUI.IdpConfig.GoogleBuilder().build();
                    ArrayList providerList = CollectionsKt.arrayListOf(providers);
                    AuthUI.SignInIntentBuilder intentBuilder = AuthUI.getInstance().createSignInIntentBuilder();
                    intentBuilder.setAvailableProviders(providerList);
                    // The request code must match the one checked in onActivityResult, or the result is ignored.
                    fragment.startActivityForResult(intentBuilder.build(), 9587);
                    Timber.d("Authentication state that doesn't require any UI change " + authState);
                    return;
                }

                // Leaves the login screen without starting sign-in, and the observer stays
                // registered.
                NavHostFragment.findNavController(LoginFragment.this).popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached; the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /** Supplies the activity's view model store. */
    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public ViewModelStore invoke() {
            // Called by the lazy when the view model is first needed. The returned store decides
            // which scope owns LoginViewModel.
            return Helpers.viewModelStore(fragment, "requireActivity()", "requireActivity().viewModelStore");
        }

        public ViewModelStoreProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /** Supplies the activity's view model factory. */
    public static final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public ViewModelProvider.Factory invoke() {
            // Supplies the factory that constructs LoginViewModel if the store holds none yet.
            return Helpers.defaultViewModelFactory(fragment, "requireActivity()");
        }

        public ViewModelFactoryProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}

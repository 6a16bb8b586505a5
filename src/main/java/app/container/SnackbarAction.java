/*
 * Shows a short snackbar with the platform's OK text on the main activity. It anchors above the
 * bottom navigation when that is visible, and on the content container otherwise. Being a
 * zero-argument Kotlin function, it can be passed around and run later, and it reads the
 * activity's binding at run time rather than at creation.
 */
package app.container;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.ActivityMainBinding;

import com.google.android.material.snackbar.Snackbar;
import com.evbeto.pranksounds.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SnackbarAction extends Lambda<Unit> implements Function0<Unit> {

    public SnackbarAction(final MainActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        final MainActivity activity = this.host;
        Objects.requireNonNull(activity);
        // Set only when the bottom navigation is VISIBLE. INVISIBLE or GONE falls back to the
        // content container.
        boolean bottomNavVisible = false;
        Timber.d("show snackbar!!!!");
        ActivityMainBinding binding = activity.binding;
        // Kotlin's lateinit check: an unset binding throws UninitializedPropertyAccessException
        // instead of failing on a plain null dereference.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View view = binding.bottomNav;
        Intrinsics.checkNotNullExpressionValue(view, "binding.bottomNavigationView");
        // 0 is View.VISIBLE.
        if (view.getVisibility() == 0) {
            bottomNavVisible = true;
        }
        binding = activity.binding;
        View anchor;
        if (bottomNavVisible) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            anchor = binding.bottomNav;
            Intrinsics.checkNotNullExpressionValue(anchor, "binding.bottomNavigationView");
        }
        else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            anchor = binding.contentContainer;
            Intrinsics.checkNotNullExpressionValue(anchor, "binding.constraintLayoutMain");
        }
        // -1 is Snackbar.LENGTH_SHORT. make searches up from the anchor for a parent to attach the
        // snackbar to.
        Snackbar snackbar = Snackbar.make(anchor, anchor.getResources().getText(android.R.string.ok), -1);
        if (bottomNavVisible) {
            Intrinsics.checkNotNullExpressionValue(snackbar, "it");
            // moves the snackbar's anchor onto the bottom navigation view
            snackbar.setAnchorView(anchor);
        }

        snackbar.show();
        return Unit.INSTANCE;
    }

    /**
     * The activity whose binding is read on every invoke.
     */
    public final MainActivity host;
}

package app.container;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.binding.ActivityMainBinding;

import com.google.android.material.snackbar.Snackbar;
import com.evbeto.pranksounds.MainActivity;

import java.util.Objects;

import p.q.a.a;
import p.q.b.j;

/**
 * Shows a short snackbar above the bottom navigation view when it is visible, otherwise on the
 * main layout.
 */
public final class SnackbarAction extends p.q.b.k implements a<kotlin.Unit> {

    public SnackbarAction(final MainActivity host) {
        super(0);
        this.host = host;
    }

    @Override
    public kotlin.Unit a() {
        final MainActivity activity = this.host;
        Objects.requireNonNull(activity);
        boolean bottomNavVisible = false;
        u.a.a.a("show snackbar!!!!");
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            // The binding must be set before this runs. If it is not set, this throws.
            j.j("binding");
            throw null;
        }
        final View view = binding.bottomNav;
        j.d(view, "binding.bottomNavigationView");
        // 0 is View.VISIBLE. A hidden or gone navigation view falls back to the main layout.
        if (view.getVisibility() == 0) {
            bottomNavVisible = true;
        }
        binding = activity.binding;
        View anchor;
        if (bottomNavVisible) {
            if (binding == null) {
                j.j("binding");
                throw null;
            }
            anchor = binding.bottomNav;
            j.d(anchor, "binding.bottomNavigationView");
        }
        else {
            if (binding == null) {
                j.j("binding");
                throw null;
            }
            anchor = binding.contentContainer;
            j.d(anchor, "binding.constraintLayoutMain");
        }
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(anchor, anchor.getResources().getText(android.R.string.ok), -1);
        if (bottomNavVisible) {
            j.d(snackbar, "it");
            // moves the snackbar's anchor onto the bottom navigation view
            snackbar.setAnchorView(anchor);
        }

        // The snackbar is shown only after the anchor is moved, so its first layout already uses
        // the navigation view.
        snackbar.show();
        return kotlin.Unit.INSTANCE;
    }

    public final MainActivity host;
}

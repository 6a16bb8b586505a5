package app.container;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.binding.MainBinding;

import com.google.android.material.snackbar.Snackbar;
import com.evbeto.pranksounds.MainActivity;

import java.util.Objects;

import p.q.a.a;
import p.q.b.j;

/**
 * Shows a short snackbar above the bottom navigation view when it is visible, otherwise on the
 * main layout.
 */
public final class SnackbarAction extends p.q.b.k implements a<p.l_2> {

    public SnackbarAction(final ActivityCallback host) {
        super(0);
        this.host = host;
    }

    @Override
    public p.l_2 a() {
        final MainActivity activity = this.host.this$0;
        Objects.requireNonNull(activity);
        boolean bottomNavigationView = false;
        u.a.a.a("show snackbar!!!!");
        MainBinding binding = activity.binding;
        if (binding == null) {
            // The binding must be set before this runs. If it is not set, this throws.
            j.j("binding");
            throw null;
        }
        final View view = binding.bottomNavigationView;
        j.d(view, "binding.bottomNavigationView");
        // 0 is View.VISIBLE. A hidden or gone navigation view falls back to the main layout.
        if (view.getVisibility() == 0) {
            bottomNavigationView = true;
        }
        binding = activity.binding;
        View anchor;
        if (bottomNavigationView) {
            if (binding == null) {
                j.j("binding");
                throw null;
            }
            anchor = binding.bottomNavigationView;
            j.d(anchor, "binding.bottomNavigationView");
        }
        else {
            if (binding == null) {
                j.j("binding");
                throw null;
            }
            anchor = binding.constraintLayoutMain;
            j.d(anchor, "binding.constraintLayoutMain");
        }
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.k(anchor, anchor.getResources().getText(android.R.string.ok), -1);
        if (bottomNavigationView) {
            j.d(snackbar, "it");
            // moves the snackbar's anchor onto the bottom navigation view
            final View oldAnchor = snackbar.f;
            final ViewTreeObserver.OnGlobalLayoutListener oldListener = snackbar.g;
            if (oldAnchor != null) {
                // The layout listener is removed from the old anchor first, so it stops firing on
                // a view the snackbar no longer follows.
                oldAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
            }
            snackbar.f = anchor;
            final ViewTreeObserver.OnGlobalLayoutListener listener = snackbar.g;
            anchor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }

        // The snackbar is shown only after the anchor is moved, so its first layout already uses
        // the navigation view.
        snackbar.l();
        return p.l_2.a;
    }

    public final ActivityCallback host;
}

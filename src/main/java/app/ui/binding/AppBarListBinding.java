/*
 * Holds final references to a screen rooted at a CoordinatorLayout, with a RecyclerView, a
 * floating action button and a SwipeRefreshLayout.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarListBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView list;

    public final FloatingActionButton fab;

    public final SwipeRefreshLayout refresh;

    /**
     * Stores each view exactly as passed, without null checks.
     */
    public AppBarListBinding(CoordinatorLayout rootView, RecyclerView list, FloatingActionButton fab, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.list = list;
        this.fab = fab;
        this.refresh = refresh;
    }
}

/*
 * Holds final references to a FrameLayout-rooted screen with a RecyclerView, a floating action
 * button and a SwipeRefreshLayout; it has the same shape as FabListBinding.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabRefreshBinding {
    public final FrameLayout rootView;

    public final RecyclerView list;

    public final FloatingActionButton fab;

    public final SwipeRefreshLayout refresh;

    public FabRefreshBinding(FrameLayout rootView, RecyclerView list, FloatingActionButton fab, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.list = list;
        this.fab = fab;
        this.refresh = refresh;
    }
}

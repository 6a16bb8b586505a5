/*
 * Holds final references to a FrameLayout-rooted screen with a RecyclerView and a
 * SwipeRefreshLayout, and no action button.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListRefreshBinding {
    public final FrameLayout rootView;

    public final RecyclerView list;

    public final SwipeRefreshLayout refresh;

    public ListRefreshBinding(FrameLayout rootView, RecyclerView list, SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.list = list;
        this.refresh = refresh;
    }
}

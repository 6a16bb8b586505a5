// Stand-in for androidx.recyclerview.widget.ListAdapter (shrunk name): e is onBindViewHolder, g is
// onCreateViewHolder.
package n.w.b;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class v<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected v(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract void e(VH holder, int position);

    public abstract VH g(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        e(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }
}

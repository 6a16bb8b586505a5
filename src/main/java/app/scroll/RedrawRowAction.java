/*
 * A no-argument callback that redraws one row of the category detail adapter, at the position
 * taken from the pending favorite request.
 */
package app.scroll;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedrawRowAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryDetailAuthObserver parent;
    public final Integer position;

    public RedrawRowAction(CategoryDetailAuthObserver parent, Integer position) {
        super(0);
        this.parent = parent;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The Integer is unboxed here, so a null position throws NullPointerException.
        this.parent.fragment.adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}

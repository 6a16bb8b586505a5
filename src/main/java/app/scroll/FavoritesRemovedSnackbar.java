/*
 * A callback that runs after a favorite is removed. It redraws the affected row, then shows a
 * snackbar with an undo action anchored on the favorites fragment's root view. The undo listener
 * receives this object, and through it reaches the removed sound and the fragment that holds the
 * view model.
 */
package app.scroll;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.AudioSound;

import app.ui.binding.AppBarListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoritesRemovedSnackbar extends Lambda<Unit> implements Function0<Unit> {
    public final FavoritesRemoveAction parent;
    public final int position;
    public final AudioSound sound;

    public FavoritesRemovedSnackbar(FavoritesRemoveAction favoritesRemoveAction, int position, AudioSound audioSound) {
        super(0);
        this.parent = favoritesRemoveAction;
        this.position = position;
        this.sound = audioSound;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The row at the captured position is redrawn before the snackbar appears.
        this.parent.fragment.adapter.notifyItemChanged(this.position);
        AppBarListBinding binding = this.parent.fragment.binding;
        // checkNotNull throws if the fragment's binding is null at the time this callback runs.
        Intrinsics.checkNotNull(binding);
        View anchor = binding.rootView;
        CharSequence text = anchor.getResources().getText(R.string.audio_removed_favs_message);
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar make = Snackbar.make(anchor, text, -1);
        FavoritesUndoClickListener undo = new FavoritesUndoClickListener(this);
        // The undo label is read from the snackbar's context, while the message comes from the
        // anchor view's resources.
        CharSequence undoText = make.getContext().getText(R.string.undo_string);
        make.setAction(undoText, undo);
        make.show();
        return Unit.INSTANCE;
    }
}

/*
 * Applies the local effects of favoriting a sound as a Kotlin Function0. It appends the sound's id
 * to model.favoriteIds in place and re-sets that LiveData so observers fire. It may post a heart
 * count lowered by one, then refreshes the listing and finally invokes onDone.
 */
package app.favorites;

import androidx.lifecycle.MutableLiveData;

import app.audio.paging.Resource;
import app.audio.paging.ResourceStatus;

import com.evbeto.pranksounds.api.AudioSound;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoriteAddedAction extends Lambda<Unit> implements Function0<Unit> {
    public final FavoritesViewModel model;
    public final AudioSound sound;
    public final boolean decrementHearts;
    public final int heartCount;
    public final Function0 onDone;

    @Override
    public Unit invoke() {
        List<Long> ids = model.favoriteIds.getValue();
        // A null list gets no id, yet setValue below still notifies observers with null.
        if (ids != null) {
            ids.add(Long.valueOf(sound.getId()));
        }
        // Set the same list again so observers are notified of the change
        MutableLiveData<List<Long>> favoriteIds = model.favoriteIds;
        // setValue requires the main thread, so invoke must run there; heartsState uses postValue,
        // which works from any thread.
        favoriteIds.setValue(favoriteIds.getValue());

        if (decrementHearts) {
            // Reports heartCount - 1, e.g. heartCount 3 is sent as 2.
            model.heartsState.postValue(new Resource<>(ResourceStatus.SUCCESS, heartCount - 1, null));
        }

        model.refreshListing();
        onDone.invoke();
        return Unit.INSTANCE;
    }

    public FavoriteAddedAction(FavoritesViewModel model, AudioSound sound, boolean decrementHearts, int heartCount, Function0 onDone) {
        super(0);
        this.model = model;
        this.sound = sound;
        this.decrementHearts = decrementHearts;
        this.heartCount = heartCount;
        this.onDone = onDone;
    }
}

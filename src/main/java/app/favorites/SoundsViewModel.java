/*
 * Builds a paged sound listing per category. Each value set on categoryIdLive calls
 * repository.pagedSearch with an empty query, 30 and that category id, and soundPages,
 * networkState and refreshState follow the newest listing through switchMap. categories holds the
 * list delivered by CategoryListReceiver, and requestSetAs forwards to this view model's
 * SetAsAction.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.container.AppContainer;
import app.audio.paging.AudioRepository;
import app.audio.paging.Listing;
import app.audio.paging.NetworkState;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.Category;

import java.util.List;

public final class SoundsViewModel extends AndroidViewModel {
    public final AudioRepository repository;

    public final LiveData<Listing<AudioSound>> soundResult;
    /**
     * Nothing is listed until an id is set here; a null id is passed through to pagedSearch as is.
     */
    public final MutableLiveData<Long> categoryIdLive;
    public final LiveData<androidx.paging.PagedList<AudioSound>> soundPages;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final SetAsAction actionHandler = new SetAsAction();
    /**
     * Filled by CategoryListReceiver; it stays null until a list arrives.
     */
    public final MutableLiveData<List<Category>> categories;

    public SoundsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        this.categoryIdLive = new MutableLiveData<>();
        LiveData listing = Transformations.map(this.categoryIdLive, new Function() {
            @Override
            public final Object apply(Object value) {
                Long categoryId = (Long) value;
                return SoundsViewModel.this.repository.pagedSearch("", 30, categoryId);
            }
        });
        Intrinsics.checkNotNullExpressionValue(listing, "Transformations.map(this) { transform(it) }");
        this.soundResult = listing;
        // Switching to the new Listing's paged list means observers stop receiving pages from the
        // previous category.
        LiveData pages = Transformations.switchMap(this.soundResult, new SoundsResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(pages, "Transformations.switchMap(this) { transform(it) }");
        this.soundPages = pages;
        LiveData networkData = Transformations.switchMap(this.soundResult, new SoundsFieldSelector<>(0));
        Intrinsics.checkNotNullExpressionValue(networkData, "Transformations.switchMap(this) { transform(it) }");
        this.networkState = networkData;
        LiveData refreshData = Transformations.switchMap(this.soundResult, new SoundsFieldSelector<>(1));
        Intrinsics.checkNotNullExpressionValue(refreshData, "Transformations.switchMap(this) { transform(it) }");
        this.refreshState = refreshData;
        this.categories = new MutableLiveData<>();
    }

    public static final class SoundsResultMapper<I, O> implements Function {
        @Override
        public Object apply(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class SoundsFieldSelector<I, O> implements Function {
        public final int index;

        public SoundsFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object apply(Object value) {
            // Index 0 selects networkState and 1 selects refreshState; any other index throws a
            // NullPointerException.
            switch (this.index) {
                case 0:
                    return ((Listing) value).networkState;
                case 1:
                    return ((Listing) value).refreshState;
                default:
                    throw null;
            }
        }
    }

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        Intrinsics.checkNotNullParameter(audioSound, "audioSound");
        Intrinsics.checkNotNullParameter(asType, "asType");
        actionHandler.requestSetAs(audioSound, asType);
    }
}

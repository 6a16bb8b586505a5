/*
 * Keeps the search query in SavedStateHandle under "search_string" and turns each query into a
 * paged Listing through repository.pagedSearch. soundPages, networkState and refreshState follow
 * the newest listing through switchMap. updateQuery stores a query only when it differs from the
 * stored one, and storing it produces the next listing.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.container.AppContainer;
import app.audio.paging.AudioRepository;
import app.audio.paging.Listing;
import app.audio.paging.NetworkState;

import com.evbeto.pranksounds.api.AudioSound;

import java.util.Map;

import androidx.lifecycle.SavedStateHandle;

public final class SearchViewModel extends AndroidViewModel {
    public final SavedStateHandle savedState;
    public final AudioRepository repository;

    public final LiveData<Listing<AudioSound>> soundResult;
    public final LiveData<NetworkState> networkState;
    public final LiveData<androidx.paging.PagedList<AudioSound>> soundPages;
    public final LiveData<NetworkState> refreshState;
    public final SetAsAction actionHandler = new SetAsAction();

    public int lastPosition;

    public SearchViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedState = savedStateHandle;
        if (!savedStateHandle.contains("search_string")) {
            // Seeding an empty string gives the query live data a value from the start, so a first
            // listing is built for the empty query.
            savedStateHandle.set("search_string", "");
        }
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        // reuse the cached live data for the key, or create and cache one
        LiveData<String> queryLive = savedStateHandle.getLiveData("search_string");
        Intrinsics.checkNotNullExpressionValue(queryLive, "savedStateHandle.getLive\u2026ta<String>(KEY_QUERY_STR)");
        LiveData listing = Transformations.map(queryLive, new Function() {
            @Override
            public final Object apply(Object value) {
                String query = (String) value;
                AudioRepository repository = SearchViewModel.this.repository;
                // A null stored under the key would throw here.
                Intrinsics.checkNotNullExpressionValue(query, "it");
                // Passes no category id, where SoundsViewModel passes its selected one.
                return repository.pagedSearch(query, 30, null);
            }
        });
        Intrinsics.checkNotNullExpressionValue(listing, "Transformations.map(this) { transform(it) }");
        soundResult = listing;
        // When a new Listing arrives, soundPages stops following the old paged list and follows
        // the new one.
        LiveData pages = Transformations.switchMap(soundResult, new SearchResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(pages, "Transformations.switchMap(this) { transform(it) }");
        soundPages = pages;
        // networkState carries the current listing's networkState. refreshState carries its
        // refreshState.
        LiveData networkData = Transformations.switchMap(soundResult, new SearchFieldSelector<>(0));
        Intrinsics.checkNotNullExpressionValue(networkData, "Transformations.switchMap(this) { transform(it) }");
        networkState = networkData;
        LiveData refreshData = Transformations.switchMap(soundResult, new SearchFieldSelector<>(1));
        Intrinsics.checkNotNullExpressionValue(refreshData, "Transformations.switchMap(this) { transform(it) }");
        refreshState = refreshData;
    }

    public static final class SearchResultMapper<I, O> implements Function {
        @Override
        public Object apply(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class SearchFieldSelector<I, O> implements Function {
        public final int index;

        public SearchFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object apply(Object value) {
            // Any index other than 0 or 1 throws a NullPointerException.
            switch (this.index) {
                case 0:
                    return ((Listing<?>) value).networkState;
                case 1:
                    return ((Listing<?>) value).refreshState;
                default:
                    throw null;
            }
        }
    }

    /**
     * For example, with "cat" stored, updateQuery("cat") returns false and changes nothing.
     * updateQuery("dog") returns true and the saved-state live data emits, which builds a new
     * listing.
     */
    public final boolean updateQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        if (Intrinsics.areEqual((String) this.savedState.get("search_string"), query)) {
            return false;
        }
        this.savedState.set("search_string", query);
        return true;
    }

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        Intrinsics.checkNotNullParameter(audioSound, "audioSound");
        Intrinsics.checkNotNullParameter(asType, "asType");
        // Forwards to this view model's own SetAsAction.
        actionHandler.requestSetAs(audioSound, asType);
    }
}

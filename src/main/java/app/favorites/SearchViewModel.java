package app.favorites;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.container.AppContainer;
import app.audio.paging.AudioRepository;
import app.audio.paging.Listing;
import app.audio.paging.NetworkState;

import com.evbeto.pranksounds.api.AudioSound;

import java.util.Map;

import n.q.e0;
import androidx.lifecycle.SavedStateHandle;

/**
 * Paged search driven by the query kept under "search_string" in the saved state handle.
 */
public final class SearchViewModel extends n.q.a {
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
        p.q.b.j.e(application, "application");
        p.q.b.j.e(savedStateHandle, "savedStateHandle");
        this.savedState = savedStateHandle;
        // Runs only when no query is saved yet. The lookup below reads the same key, so this must
        // come first.
        if (!savedStateHandle.contains("search_string")) {
            savedStateHandle.set("search_string", "");
        }
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        // reuse the cached live data for the key, or create and cache one
        LiveData<String> queryLive = savedStateHandle.getLiveData("search_string");
        p.q.b.j.d(queryLive, "savedStateHandle.getLive\u2026ta<String>(KEY_QUERY_STR)");
        // Every query value, the empty seed included, starts a new search with no category filter.
        LiveData listing = n.i.b.d_2.H(queryLive, new n.c.a.c.a() {
            @Override
            public final Object a(Object value) {
                String query = (String) value;
                AudioRepository repository = SearchViewModel.this.repository;
                p.q.b.j.d(query, "it");
                return repository.pagedSearch(query, 30, null);
            }
        });
        p.q.b.j.d(listing, "Transformations.map(this) { transform(it) }");
        soundResult = listing;
        LiveData pages = n.i.b.d_2.a0(soundResult, new SearchResultMapper<>());
        p.q.b.j.d(pages, "Transformations.switchMap(this) { transform(it) }");
        soundPages = pages;
        // networkState carries the current listing's networkState. refreshState carries its
        // refreshState.
        LiveData networkData = n.i.b.d_2.a0(soundResult, new SearchFieldSelector<>(0));
        p.q.b.j.d(networkData, "Transformations.switchMap(this) { transform(it) }");
        networkState = networkData;
        LiveData refreshData = n.i.b.d_2.a0(soundResult, new SearchFieldSelector<>(1));
        p.q.b.j.d(refreshData, "Transformations.switchMap(this) { transform(it) }");
        refreshState = refreshData;
    }

    public static final class SearchResultMapper<I, O> implements n.c.a.c.a {
        @Override
        public Object a(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class SearchFieldSelector<I, O> implements n.c.a.c.a {
        public final int index;

        public SearchFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object a(Object value) {
            // Index 0 yields networkState and 1 yields refreshState. Any other index throws
            // NullPointerException via throw null.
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
     * If the check against the stored query passes, nothing is written and false is returned.
     * Otherwise the query is saved and true is returned.
     */
    public final boolean updateQuery(String query) {
        p.q.b.j.e(query, "query");
        if (p.q.b.j.a((String) this.savedState.get("search_string"), query)) {
            return false;
        }
        this.savedState.set("search_string", query);
        return true;
    }

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        p.q.b.j.e(audioSound, "audioSound");
        p.q.b.j.e(asType, "asType");
        actionHandler.requestSetAs(audioSound, asType);
    }
}

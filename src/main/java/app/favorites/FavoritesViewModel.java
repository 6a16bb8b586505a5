/*
 * Holds favorites screen state: a paged sound listing rebuilt each time searchQuery is set, plus
 * hearts, favorite ids and a favorite waiting to be replayed. Each new query value builds a fresh
 * data source factory and paged list, and soundPages, networkState and refreshState switch to the
 * newest Listing. addFavorite checks hearts and ids before asking the server to add a favorite.
 * removeFavorite asks the server to remove one and, through its success action, updates
 * favoriteIds and refreshes the listing. loadFavorites fills favoriteIds from the server, which
 * isFavorite and both favorite methods rely on.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import app.container.AppContainer;
import app.audio.paging.AudioRepository;
import app.audio.paging.FavoriteToggleCallback;
import app.audio.paging.FavoriteToggleRetryCallback;
import app.audio.paging.FavoritesIdsCallback;
import app.audio.paging.Listing;
import app.audio.paging.ListingDataSourceFactory;
import app.audio.paging.NetworkState;
import app.audio.paging.Resource;

import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.AudioSound;

import java.util.List;
import java.util.Objects;

import unnamed.AudioListingFieldSelector;
import unnamed.JobReleaser;

public final class FavoritesViewModel extends AndroidViewModel {
    public final AudioRepository repository;

    public final LiveData<Listing<AudioSound>> soundResult;
    public final LiveData<androidx.paging.PagedList<AudioSound>> soundPages;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final SetAsAction actionHandler = new SetAsAction();
    public int lastPosition;
    /**
     * heartsLive is this same object, exposed read-only; addFavorite reads the count from it.
     */
    public final MutableLiveData<Resource<Integer>> heartsState;
    public final LiveData<Resource<Integer>> heartsLive;
    /**
     * Same object as heartsCountLive.
     */
    public final MutableLiveData<Integer> heartsCount;
    public final MutableLiveData<List<Long>> favoriteIds;
    public final MutableLiveData<Integer> heartsCountLive;
    /**
     * pendingSound and pendingHearts are read and cleared by HeartsCountCoroutine; a non-null
     * pendingHearts triggers a replay of addFavorite with pendingSound.
     */
    public AudioSound pendingSound;
    public Integer pendingHearts;
    /**
     * Each value set here, even a repeated one, builds a new Listing.
     */
    public final MutableLiveData<String> searchQuery;

    public FavoritesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        this.searchQuery = new MutableLiveData<>();
        LiveData listing = Transformations.map(this.searchQuery, new Function() {
            @Override
            public final Object apply(Object value) {
                String query = (String) value;
                AudioRepository repository = FavoritesViewModel.this.repository;
                ListingDataSourceFactory sourceFactory = new ListingDataSourceFactory(repository.serverApi, repository.networkExecutor);
                // Pages of 30 with an initial load hint of 90, which is three pages; fetches run
                // on the repository's network executor.
                LiveData listingImpl = new androidx.paging.LivePagedListBuilder<>(sourceFactory, new androidx.paging.PagedList.Config.Builder().setPageSize(30).setInitialLoadSizeHint(90).build()).setFetchExecutor(repository.networkExecutor).build();
                Intrinsics.checkNotNullExpressionValue(listingImpl, "LivePagedListBuilder(\n  \u2026tor)\n            .build()");
                // Both state streams follow sourceFactory.sourceLiveData, so they move to
                // whichever data source the factory publishes last.
                LiveData refreshLive = Transformations.switchMap(sourceFactory.sourceLiveData, new AudioListingFieldSelector<>(0));
                Intrinsics.checkNotNullExpressionValue(refreshLive, "Transformations.switchMap(this) { transform(it) }");
                LiveData networkLive = Transformations.switchMap(sourceFactory.sourceLiveData, new AudioListingFieldSelector<>(1));
                Intrinsics.checkNotNullExpressionValue(networkLive, "Transformations.switchMap(this) { transform(it) }");
                JobReleaser retryReleaser = new JobReleaser(0, sourceFactory);
                JobReleaser refreshReleaser = new JobReleaser(1, sourceFactory);
                return new Listing<>(listingImpl, networkLive, refreshLive, refreshReleaser, retryReleaser);
            }
        });
        Intrinsics.checkNotNullExpressionValue(listing, "Transformations.map(this) { transform(it) }");
        this.soundResult = listing;
        // When soundResult emits a new Listing, soundPages drops the old paged list and follows
        // the new one.
        LiveData pages = Transformations.switchMap(this.soundResult, new FavoritesResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(pages, "Transformations.switchMap(this) { transform(it) }");
        this.soundPages = pages;
        LiveData networkStateLive = Transformations.switchMap(this.soundResult, new FavoritesFieldSelector<>(0));
        Intrinsics.checkNotNullExpressionValue(networkStateLive, "Transformations.switchMap(this) { transform(it) }");
        this.networkState = networkStateLive;
        LiveData refreshStateLive = Transformations.switchMap(this.soundResult, new FavoritesFieldSelector<>(1));
        Intrinsics.checkNotNullExpressionValue(refreshStateLive, "Transformations.switchMap(this) { transform(it) }");
        this.refreshState = refreshStateLive;
        this.heartsState = new MutableLiveData<>();
        this.heartsLive = this.heartsState;
        this.favoriteIds = new MutableLiveData<>();
        this.heartsCountLive = new MutableLiveData<>();
        this.heartsCount = this.heartsCountLive;
    }

    public static final class FavoritesResultMapper<I, O> implements Function {
        @Override
        public Object apply(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class FavoritesFieldSelector<I, O> implements Function {
        public final int index;

        public FavoritesFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object apply(Object value) {
            // Index 0 selects networkState and 1 selects refreshState; any other index throws a
            // NullPointerException.
            switch (this.index) {
                case 0:
                    return ((Listing<AudioSound>) value).networkState;
                case 1:
                    return ((Listing<AudioSound>) value).refreshState;
                default:
                    throw null;
            }
        }
    }

    /**
     * Returns false while favorite ids have not been loaded.
     */
    public final boolean isFavorite(AudioSound sound) {
        Intrinsics.checkNotNullParameter(sound, "sound");
        List<Long> list = favoriteIds.getValue();
        return list != null ? list.contains(sound.getId()) : false;
    }

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        Intrinsics.checkNotNullParameter(audioSound, "audioSound");
        Intrinsics.checkNotNullParameter(asType, "asType");
        actionHandler.requestSetAs(audioSound, asType);
    }

    /**
     * Does nothing if hearts are not loaded, the count is null, the sound is null or the sound is
     * already a favorite. With count 0 and decrementHearts true, the hearts dialog opens instead of a
     * server call. With count 0 and decrementHearts false, the request is still sent.
     */
    public static void addFavorite(FavoritesViewModel favorites, AudioSound sound, NavController controller, boolean decrementHearts, kotlin.jvm.functions.Function0 onSuccess, int defaults) {
        // set bits in defaults mark arguments left at their default value
        if ((defaults & 4) != 0) {
            decrementHearts = true;
        }
        if ((defaults & 8) != 0) {
            onSuccess = UnitAction.INSTANCE;
        }
        Objects.requireNonNull(favorites);
        Intrinsics.checkNotNullParameter(controller, "navController");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Resource<Integer> hearts = favorites.heartsLive.getValue();
        if (hearts != null) {
            Integer heartCount = (Integer) hearts.data;
            if (heartCount != null) {
                int intValue = heartCount.intValue();
                if (sound != null) {
                    List<Long> list = favorites.favoriteIds.getValue();
                    // A null id list counts as not a favorite, so the request is still sent before
                    // loadFavorites has answered.
                    if (list == null || !list.contains(sound.getId())) {
                        if (decrementHearts && intValue <= 0) {
                            controller.navigate(R.id.heartsDialogFragment, null, null);
                            return;
                        }
                        AudioRepository repository = favorites.repository;
                        // Receives the heart count read before the call, so it carries that count
                        // rather than a later one.
                        FavoriteAddedAction onAdded = new FavoriteAddedAction(favorites, sound, decrementHearts, intValue, onSuccess);
                        Objects.requireNonNull(repository);
                        Intrinsics.checkNotNullParameter(sound, "audio");
                        Intrinsics.checkNotNullParameter(onAdded, "onSuccess");
                        // The decrementHearts flag goes to the server as 1 for true and 0 for false.
                        repository.serverApi.addToFavorites(sound.getId(), decrementHearts ? 1 : 0).enqueue(new FavoriteToggleCallback(onAdded));
                    }
                }
            }
        }
    }

    /**
     * A null view model throws before any coroutine starts. For example, RewardEarnedListener
     * passes amount 10, retries 0 and defaults 2, which launches RewardHeartsCoroutine(favorites,
     * 10, 0).
     */
    public static void launchHeartsUpdate(FavoritesViewModel favorites, int heartPoints, int retries, int defaults) {
        // set bits in defaults mark arguments left at their default value
        if ((defaults & 2) != 0) {
            // Bit 2 set means the caller's retries is ignored and 0 is used.
            retries = 0;
        }
        Objects.requireNonNull(favorites);
        new RewardHeartsCoroutine(favorites, heartPoints, retries).launch();
    }

    /**
     * Replaces favoriteIds with the server's list through FavoriteIdsReceiver using setValue.
     * Until that answer arrives, favoriteIds stays null.
     */
    public final void loadFavorites() {
        AudioRepository repository = this.repository;
        final class FavoriteIdsReceiver extends Lambda<Unit> implements Function1<List<Long>, Unit> {
            @Override
            public Unit invoke(List<Long> list) {
                Intrinsics.checkNotNullParameter(list, "f");
                FavoritesViewModel.this.favoriteIds.setValue(list);
                return Unit.INSTANCE;
            }

            FavoriteIdsReceiver() {
                super(1);
            }
        }
        FavoriteIdsReceiver submitter = new FavoriteIdsReceiver();
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(submitter, "onSuccess");
        repository.serverApi.getFavoritesIds().enqueue(new FavoritesIdsCallback(submitter));
    }

    /**
     * Does nothing when no query has been set yet, since there is then no Listing, or when the
     * listing has no refresh action.
     */
    public final void refreshListing() {
        Listing<AudioSound> listing = soundResult.getValue();
        if (listing != null) {
            kotlin.jvm.functions.Function0 result = listing.refresh;
            if (result != null) {
                result.invoke();
            }
        }
    }

    public final void removeFavorite(AudioSound audio, kotlin.jvm.functions.Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        List<Long> it = this.favoriteIds.getValue();
        // Returns early only when ids are loaded and lack the sound; with ids not loaded (null),
        // the removal request is still sent.
        if (it != null && !it.contains(audio.getId())) {
            return;
        }
        AudioRepository repository = this.repository;
        final class RemoveFromListAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                List<Long> ids = FavoritesViewModel.this.favoriteIds.getValue();
                if (ids != null) {
                    // remove(Object) drops the first element equal to the id from the same list
                    // object in place.
                    ids.remove(Long.valueOf(audio.getId()));
                }
                MutableLiveData idsLive = FavoritesViewModel.this.favoriteIds;
                // The list is set again because an in-place change alone would not notify
                // observers.
                idsLive.setValue(idsLive.getValue());
                FavoritesViewModel.this.refreshListing();
                // onSuccess runs last, after the ids and listing have been updated.
                onSuccess.invoke();
                return Unit.INSTANCE;
            }

            RemoveFromListAction() {
                super(0);
            }
        }
        RemoveFromListAction submitter = new RemoveFromListAction();
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(submitter, "onSuccess");
        repository.serverApi.removeFromFavorites(audio.getId()).enqueue(new FavoriteToggleRetryCallback(submitter));
    }
}

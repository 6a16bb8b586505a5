package app.favorites;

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

import n.q.e0;

import unnamed.AudioListingFieldSelector;
import unnamed.JobReleaser;

/**
 * Paged favorites listing plus the hearts balance and the favorite id list used to decide what a
 * play request does.
 */
public final class FavoritesViewModel extends n.q.a {
    public final AudioRepository repository;

    public final LiveData<Listing<AudioSound>> soundResult;
    public final LiveData<androidx.paging.PagedList<AudioSound>> soundPages;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final SetAsAction actionHandler = new SetAsAction();
    public int lastPosition;
    public final e0<Resource<Integer>> heartsState;
    public final LiveData<Resource<Integer>> heartsLive;
    public final e0<Integer> heartsCount;
    public final e0<List<Long>> favoriteIds;
    public final e0<Integer> heartsCountLive;
    public AudioSound pendingSound;
    public Integer pendingHearts;
    public final e0<String> searchQuery;

    public FavoritesViewModel(Application application) {
        super(application);
        p.q.b.j.e(application, "application");
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        this.searchQuery = new e0<>();
        // Any new value rebuilds the listing from a fresh source factory. The query string itself
        // is not read.
        LiveData listing = n.i.b.d_2.H(this.searchQuery, new n.c.a.c.a() {
            @Override
            public final Object a(Object value) {
                String query = (String) value;
                AudioRepository repository = FavoritesViewModel.this.repository;
                ListingDataSourceFactory sourceFactory = new ListingDataSourceFactory(repository.serverApi, repository.networkExecutor);
                LiveData listingImpl = new androidx.paging.LivePagedListBuilder<>(sourceFactory, new androidx.paging.PagedList.Config.Builder().setPageSize(30).setInitialLoadSizeHint(90).build()).setFetchExecutor(repository.networkExecutor).build();
                p.q.b.j.d(listingImpl, "LivePagedListBuilder(\n  \u2026tor)\n            .build()");
                // refreshLive comes from selector 0 and networkLive from selector 1 of the source
                // stream.
                LiveData refreshLive = n.i.b.d_2.a0(sourceFactory.sourceLiveData, new AudioListingFieldSelector<>(0));
                p.q.b.j.d(refreshLive, "Transformations.switchMap(this) { transform(it) }");
                LiveData networkLive = n.i.b.d_2.a0(sourceFactory.sourceLiveData, new AudioListingFieldSelector<>(1));
                p.q.b.j.d(networkLive, "Transformations.switchMap(this) { transform(it) }");
                JobReleaser retryReleaser = new JobReleaser(0, sourceFactory);
                JobReleaser refreshReleaser = new JobReleaser(1, sourceFactory);
                return new Listing<>(listingImpl, networkLive, refreshLive, refreshReleaser, retryReleaser);
            }
        });
        p.q.b.j.d(listing, "Transformations.map(this) { transform(it) }");
        this.soundResult = listing;
        LiveData pages = n.i.b.d_2.a0(this.soundResult, new FavoritesResultMapper<>());
        p.q.b.j.d(pages, "Transformations.switchMap(this) { transform(it) }");
        this.soundPages = pages;
        LiveData networkStateLive = n.i.b.d_2.a0(this.soundResult, new FavoritesFieldSelector<>(0));
        p.q.b.j.d(networkStateLive, "Transformations.switchMap(this) { transform(it) }");
        this.networkState = networkStateLive;
        LiveData refreshStateLive = n.i.b.d_2.a0(this.soundResult, new FavoritesFieldSelector<>(1));
        p.q.b.j.d(refreshStateLive, "Transformations.switchMap(this) { transform(it) }");
        this.refreshState = refreshStateLive;
        this.heartsState = new e0<>();
        // The same object as heartsState, exposed under the read-only type.
        this.heartsLive = this.heartsState;
        this.favoriteIds = new e0<>();
        this.heartsCountLive = new e0<>();
        // The same object as heartsCountLive, exposed under the read-only type.
        this.heartsCount = this.heartsCountLive;
    }

    public static final class FavoritesResultMapper<I, O> implements n.c.a.c.a {
        @Override
        public Object a(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class FavoritesFieldSelector<I, O> implements n.c.a.c.a {
        public final int index;

        public FavoritesFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object a(Object value) {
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

    public final boolean isFavorite(AudioSound sound) {
        p.q.b.j.e(sound, "sound");
        List<Long> list = favoriteIds.d();
        // Reports false until loadFavorites has delivered a list.
        return list != null ? list.contains(sound.getId()) : false;
    }

    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        p.q.b.j.e(audioSound, "audioSound");
        p.q.b.j.e(asType, "asType");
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
        p.q.b.j.e(controller, "navController");
        p.q.b.j.e(onSuccess, "onSuccess");
        Resource<Integer> hearts = favorites.heartsLive.getValue();
        if (hearts != null) {
            Integer heartCount = (Integer) hearts.data;
            if (heartCount != null) {
                int intValue = heartCount.intValue();
                if (sound != null) {
                    List<Long> list = favorites.favoriteIds.d();
                    if (list == null || !list.contains(sound.getId())) {
                        if (decrementHearts && intValue <= 0) {
                            controller.navigate(R.id.heartsDialogFragment, null, null);
                            return;
                        }
                        AudioRepository repository = favorites.repository;
                        FavoriteAddedAction onAdded = new FavoriteAddedAction(favorites, sound, decrementHearts, intValue, onSuccess);
                        Objects.requireNonNull(repository);
                        p.q.b.j.e(sound, "audio");
                        p.q.b.j.e(onAdded, "onSuccess");
                        // The decrementHearts flag goes to the server as 1 for true and 0 for false.
                        repository.serverApi.addToFavorites(sound.getId(), decrementHearts ? 1 : 0).enqueue(new FavoriteToggleCallback(onAdded));
                    }
                }
            }
        }
    }

    public static void launchHeartsUpdate(FavoritesViewModel favorites, int heartPoints, int retries, int defaults) {
        // set bits in defaults mark arguments left at their default value
        if ((defaults & 2) != 0) {
            // Bit 2 set means the caller's retries is ignored and 0 is used.
            retries = 0;
        }
        Objects.requireNonNull(favorites);
        new RewardHeartsCoroutine(favorites, heartPoints, retries).launch();
    }

    public final void loadFavorites() {
        AudioRepository repository = this.repository;
        final class FavoriteIdsReceiver extends p.q.b.k implements p.q.a.l_2<List<Long>, kotlin.Unit> {
            @Override
            public kotlin.Unit d(List<Long> list) {
                p.q.b.j.e(list, "f");
                // Replaces the whole id list with the one received.
                FavoritesViewModel.this.favoriteIds.l(list);
                return kotlin.Unit.INSTANCE;
            }

            FavoriteIdsReceiver() {
                super(1);
            }
        }
        FavoriteIdsReceiver submitter = new FavoriteIdsReceiver();
        Objects.requireNonNull(repository);
        p.q.b.j.e(submitter, "onSuccess");
        repository.serverApi.getFavoritesIds().enqueue(new FavoritesIdsCallback(submitter));
    }

    /**
     * Runs the current listing's refresh action. It is a no-op when either the listing or the
     * action is missing.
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

    public final void removeFavorite(AudioSound audio, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
        p.q.b.j.e(audio, "audio");
        p.q.b.j.e(onSuccess, "onSuccess");
        List<Long> it = this.favoriteIds.d();
        // The request is skipped only when the ids are known and lack this sound. While the ids
        // are unloaded, it is still sent.
        if (it != null && !it.contains(audio.getId())) {
            return;
        }
        AudioRepository repository = this.repository;
        final class RemoveFromListAction extends p.q.b.k implements p.q.a.a<kotlin.Unit> {
            @Override
            public kotlin.Unit a() {
                List<Long> ids = FavoritesViewModel.this.favoriteIds.d();
                if (ids != null) {
                    // Long.valueOf makes this remove(Object). With a bare long, id 3 would call
                    // remove(int) and drop the fourth entry instead.
                    ids.remove(Long.valueOf(audio.getId()));
                }
                e0 idsLive = FavoritesViewModel.this.favoriteIds;
                // The list was changed in place, so it is posted again for observers to see the
                // change. The listing is refreshed next, and the caller's onSuccess runs last.
                idsLive.l(idsLive.d());
                FavoritesViewModel.this.refreshListing();
                onSuccess.invoke();
                return kotlin.Unit.INSTANCE;
            }

            RemoveFromListAction() {
                super(0);
            }
        }
        RemoveFromListAction submitter = new RemoveFromListAction();
        Objects.requireNonNull(repository);
        p.q.b.j.e(audio, "audio");
        p.q.b.j.e(submitter, "onSuccess");
        repository.serverApi.removeFromFavorites(audio.getId()).enqueue(new FavoriteToggleRetryCallback(submitter));
    }
}

package app.favorites;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.container.AppContainer;
import app.audio.paging.AudioRepository;
import app.audio.paging.Listing;
import app.audio.paging.NetworkState;

import com.evbeto.pranksounds.api.AudioSound;
import com.evbeto.pranksounds.api.Category;

import java.util.List;

import n.q.e0;

/**
 * Paged sounds for one category. Each new category id rebuilds the listing, and the derived
 * streams follow it.
 */
public final class SoundsViewModel extends n.q.a {
    public final AudioRepository repository;

    public final LiveData<Listing<AudioSound>> soundResult;
    public final e0<Long> categoryIdLive;
    public final LiveData<androidx.paging.PagedList<AudioSound>> soundPages;
    public final LiveData<NetworkState> networkState;
    public final LiveData<NetworkState> refreshState;
    public final SetAsAction actionHandler = new SetAsAction();
    public final e0<List<Category>> categories;

    public SoundsViewModel(Application application) {
        super(application);
        p.q.b.j.e(application, "application");
        this.repository = AppContainer.Companion.getInstance(application).getRepository();
        this.categoryIdLive = new e0<>();
        LiveData listing = n.i.b.d_2.H(this.categoryIdLive, new n.c.a.c.a() {
            @Override
            public final Object a(Object value) {
                Long categoryId = (Long) value;
                // A null category id is passed on to the search unchanged.
                return SoundsViewModel.this.repository.pagedSearch("", 30, categoryId);
            }
        });
        p.q.b.j.d(listing, "Transformations.map(this) { transform(it) }");
        this.soundResult = listing;
        // These three streams follow whichever Listing is current, so observers keep their
        // subscription when the category changes.
        LiveData pages = n.i.b.d_2.a0(this.soundResult, new SoundsResultMapper<>());
        p.q.b.j.d(pages, "Transformations.switchMap(this) { transform(it) }");
        this.soundPages = pages;
        LiveData networkData = n.i.b.d_2.a0(this.soundResult, new SoundsFieldSelector<>(0));
        p.q.b.j.d(networkData, "Transformations.switchMap(this) { transform(it) }");
        this.networkState = networkData;
        LiveData refreshData = n.i.b.d_2.a0(this.soundResult, new SoundsFieldSelector<>(1));
        p.q.b.j.d(refreshData, "Transformations.switchMap(this) { transform(it) }");
        this.refreshState = refreshData;
        // Holds no value until a category list is posted.
        this.categories = new e0<>();
    }

    public static final class SoundsResultMapper<I, O> implements n.c.a.c.a {
        @Override
        public Object a(Object value) {
            return ((Listing) value).pagedList;
        }
    }

    public static final class SoundsFieldSelector<I, O> implements n.c.a.c.a {
        public final int index;

        public SoundsFieldSelector(int index) {
            this.index = index;
        }

        @Override
        public final Object a(Object value) {
            // Index 0 yields networkState and 1 yields refreshState. Any other index throws
            // NullPointerException via throw null.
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

    /**
     * The handler stores the type before it posts the sound.
     */
    public void requestSetAs(AudioSound audioSound, SetAsType asType) {
        p.q.b.j.e(audioSound, "audioSound");
        p.q.b.j.e(asType, "asType");
        actionHandler.requestSetAs(audioSound, asType);
    }
}

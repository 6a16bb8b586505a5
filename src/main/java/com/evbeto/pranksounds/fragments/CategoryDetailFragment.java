package com.evbeto.pranksounds.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.evbeto.pranksounds.R;
import com.evbeto.pranksounds.api.AudioSound;

import app.container.AudioSoundAdapter;
import app.auth.live.LoginViewModel;
import app.scroll.CategoryDetailBindAction;
import app.scroll.CategoryDetailClearClickListener;
import app.scroll.CategoryDetailFragmentArgs;
import app.scroll.CategoryDetailHolderAction;
import app.scroll.CategoryDetailHolderPredicate;
import app.scroll.CategoryDetailItemsObserver;
import app.scroll.CategoryDetailListObserver;
import app.scroll.CategoryDetailLoadObserver;
import app.scroll.CategoryDetailRefreshListener;
import app.scroll.CategoryDetailRetryAction;
import app.scroll.CategoryDetailSoundFilter;
import app.scroll.CategoryDetailStateObserver;
import app.scroll.SearchRefreshStateObserver;
import app.ui.binding.FabRefreshBinding;
import app.favorites.AudioPlayerViewModel;
import app.favorites.FavoritesViewModel;
import app.favorites.SetAsType;
import app.favorites.SoundsViewModel;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;

import n.n.b.m_2;
import n.q.f0;

import kotlin.Unit;
import p.q.a.p_2;
import p.q.b.j;
import p.q.b.o_2;

import unnamed.CategoryAudioAction;

/**
 * Shows the sounds of one category in a three-column grid, with a stop button and
 * swipe-to-refresh.
 */
public final class CategoryDetailFragment extends m_2 {

    // SOUND PLAYER
    private final class SetAsHandler extends p.q.b.k implements p_2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit> {
    
        @Override
        public Unit e(AudioSound audio, AudioSoundAdapter.SetAsTarget setAsType) {
            j.e(audio, "audio");
            j.e(setAsType, "setAsType");
    
            switch (setAsType.ordinal()) {
                case 0:
                    CategoryDetailFragment.this.getAudioViewModel().requestSetAs(audio, SetAsType.AS_RINGTONE);
                    break;
                case 1:
                    CategoryDetailFragment.this.getAudioViewModel().requestSetAs(audio, SetAsType.AS_NOTIFICATION);
                    break;
                case 2:
                    CategoryDetailFragment.this.getAudioViewModel().requestSetAs(audio, SetAsType.AS_ALARM);
            }
    
            return Unit.INSTANCE;
        }

        SetAsHandler() {
            super(2);
        }
    }

    public static final int NONE;

    // BINDING ----------------------------------
    public FabRefreshBinding binding;
    
    // VIEW MODELS ----------------------------------
    public final p.c audioViewModel;
    public final p.c stateViewModel;
    public final p.c favoritesViewModel;
    public final p.c playbackViewModel;

    /**
     * Each field holds the class given in the constructor, not the one its name suggests.
     * stateViewModel holds AudioPlayerViewModel, favoritesViewModel holds LoginViewModel, and
     * playbackViewModel holds FavoritesViewModel.
     */
    public final SoundsViewModel getAudioViewModel() {
        return (SoundsViewModel) audioViewModel.getValue();
    }
    
    private final AudioPlayerViewModel getStateViewModel() {
        return (AudioPlayerViewModel) stateViewModel.getValue();
    }
    
    private final LoginViewModel getFavoritesViewModel() {
        return (LoginViewModel) favoritesViewModel.getValue();
    }
    
    private final FavoritesViewModel getPlaybackViewModel() {
        return (FavoritesViewModel) playbackViewModel.getValue();
    }

    // Static accessors to the view models
    public static final FavoritesViewModel playbackViewModelOf(CategoryDetailFragment fragment) {
        return (FavoritesViewModel) fragment.playbackViewModel.getValue();
    }

    public static final LoginViewModel favoritesViewModelOf(CategoryDetailFragment fragment) {
        return (LoginViewModel) fragment.favoritesViewModel.getValue();
    }

    public static final AudioPlayerViewModel stateViewModelOf(CategoryDetailFragment fragment) {
        return (AudioPlayerViewModel) fragment.stateViewModel.getValue();
    }

    // ARGUMENTS ----------------------------------
    public final n.u.e navArgs;
    
    // ADAPTER ----------------------------------
    public final AudioSoundAdapter adapter;

    // SOUND PLAYBACK ----------------------------------
    public final p_2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit> onSetAs;

    // LOGIN ----------------------------------
    @Override
    public void M(int requestCode, int resultCode, Intent data) {
        super.M(requestCode, resultCode, data);
        
        // Only results for request code 1621 are handled. Sign-in has to be started with that same
        // code.
        if (requestCode == 1621) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            
            // -1 is Activity.RESULT_OK.
            if (resultCode == -1) {
                StringBuilder builder = new StringBuilder("Successfully signed in user ");
                FirebaseAuth auth = FirebaseAuth.getInstance();
                j.d(auth, "FirebaseAuth.getInstance()");
                FirebaseUser user = auth.getCurrentUser();
                String userText = null;
                // With no current user, userText stays null and the log line reads "Successfully
                // signed in user null!".
                if (user != null) {
                    userText = user.getUid();
                }
                u.a.a.b(builder.append(userText).append('!').toString());
            } else {
                StringBuilder builder = new StringBuilder("Sign in unsuccessful ");
                Object reason = null;

                // The response, or its error, may be null. reason then stays null and is appended
                // as "null".
                if (response != null) {
                    FirebaseUiException error = response.getError();
                    if (error != null) {
                        reason = error.getErrorCode();
                    }
                }

                u.a.a.b(builder.append(reason).toString());
            }
        }
    }
    

    // LIFECYCLE EVENTS ----------------------------------

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws at once, naming the missing resource, if the layout lacks any of the three views
        // the binding needs.
        j.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_category_detail, container, false);
        RecyclerView catAudioList = (RecyclerView)view.findViewById(R.id.cat_audio_list);
        if (catAudioList == null) {
            String resourceName = view.getResources().getResourceName(R.id.cat_audio_list);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            FloatingActionButton catStopFab = (FloatingActionButton)view.findViewById(R.id.cat_stop_fab);
            if (catStopFab == null) {
                String resourceName = view.getResources().getResourceName(R.id.cat_stop_fab);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                SwipeRefreshLayout catSwipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.cat_swipe_refresh);
                if (catSwipeRefresh == null) {
                    String resourceName = view.getResources().getResourceName(R.id.cat_swipe_refresh);
                    throw new NullPointerException("Missing required view with ID: " + resourceName);
                } else {
                    FabRefreshBinding newBinding = new FabRefreshBinding((FrameLayout)view, catAudioList, catStopFab, catSwipeRefresh);
                    this.binding = newBinding;
                    j.c(binding);
                    // The button starts in the i() state. The playingCount observer in p0 switches
                    // it afterwards.
                    binding.fab.hide();
                    FabRefreshBinding current = binding;
                    j.c(current);
                    FrameLayout ret = current.rootView;
                    j.d(ret, "binding.root");
                    return (View)ret;
                }
            }
        }
    }

    @Override
    public void X() {
        // The binding is dropped with the view. Any use of binding is valid only between V and X.
        I = true;
        binding = null;
    }

    @Override
    public void p0(View view, Bundle savedInstanceState) {
        j.e(view, "view");

        FabRefreshBinding current = binding;
        j.c(current);
        RecyclerView list = current.list;
        j.d(list, "binding.catAudioList");
        list.setLayoutManager(new GridLayoutManager(o(), 3));
        adapter.setOnSetAs(onSetAs);
        adapter.setRetryCallback(new CategoryDetailRetryAction(this));
        adapter.setPlaying(new CategoryDetailHolderPredicate(this));
        adapter.setOnPlay(new CategoryDetailBindAction(this));
        adapter.setOnStop(new CategoryAudioAction(0, this));
        adapter.setMyOnViewRecycled(new CategoryDetailHolderAction(this));
        list.setAdapter(adapter);
        getAudioViewModel().soundPages.observe(H(), new CategoryDetailListObserver(this, list));
        getAudioViewModel().loadingState.observe(H(), new CategoryDetailStateObserver(this));
        current = binding;
        j.c(current);
        current.fab.setOnClickListener(new CategoryDetailClearClickListener(this));
        adapter.setOnFavorite(new CategoryAudioAction(1, this));
        adapter.setFavorite(new CategoryDetailSoundFilter(this));

        current = binding;
        j.c(current);
        SwipeRefreshLayout refresh = current.refresh;
        j.d(refresh, "binding.catSwipeRefresh");
        getAudioViewModel().networkState.observe(H(), new SearchRefreshStateObserver(refresh));
        refresh.setOnRefreshListener(new CategoryDetailRefreshListener(this));

        SoundsViewModel vm = getAudioViewModel();

        // The id is posted only when it differs from the live value, so an unchanged id is not
        // re-sent to observers. liveValue is unboxed for the comparison, so equal ids match even
        // as separate Long objects.
        long arg = ((CategoryDetailFragmentArgs)navArgs.getValue()).categoryId;
        Long liveValue = vm.categoryIdLive.d();
        if (liveValue == null || liveValue != arg) vm.categoryIdLive.l(arg);


        getFavoritesViewModel().getAuthState().observe(H(), new CategoryDetailLoadObserver(this));
        getPlaybackViewModel().favoriteIds.f(H(), new CategoryDetailItemsObserver(this));

        getStateViewModel()._player.observe(H(), new f0() {
            @Override
            public void a(Object value) {
                // A null count would throw on unboxing.
                Integer count = (Integer)value;

                // p() is called while at least one sound is playing, and i() once the count drops
                // to zero or below.
                if (count > 0) {
                    FabRefreshBinding current = binding;
                    j.c(current);
                    current.fab.show();
                } else {
                    FabRefreshBinding current = binding;
                    j.c(current);
                    current.fab.hide();
                }

            }

        });
    }

    /**
     * Every store and factory supplier resolves to the host activity. Fragments in the same
     * activity that request the same class therefore share one instance.
     */
    public CategoryDetailFragment() {
        super();

        this.audioViewModel = n.i.b.d_2.q(this, o_2.a(SoundsViewModel.class), new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(0, this));
        this.stateViewModel = n.i.b.d_2.q(this, o_2.a(AudioPlayerViewModel.class), new ViewModelStoreSupplier(1, this), new ViewModelFactorySupplier(1, this));
        this.favoritesViewModel = n.i.b.d_2.q(this, o_2.a(LoginViewModel.class), new ViewModelStoreSupplier(2, this), new ViewModelFactorySupplier(2, this));
        this.playbackViewModel = n.i.b.d_2.q(this, o_2.a(FavoritesViewModel.class), new ViewModelStoreSupplier(3, this), new ViewModelFactorySupplier(3, this));
        // Reading navArgs throws if the fragment was created without arguments.
        this.navArgs = new n.u.e(o_2.a(CategoryDetailFragmentArgs.class), new FragmentArgumentsSupplier(this));

        this.adapter = new AudioSoundAdapter();
        // SOUND PLAYER
        this.onSetAs = (p_2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit>)(new SetAsHandler());
    }


    static {
        NONE = 0;
    }
}

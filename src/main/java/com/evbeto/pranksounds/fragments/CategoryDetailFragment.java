/*
 * Shows the sounds of one category in a three-column grid, with swipe-to-refresh and a floating
 * button that appears while anything plays. The category id comes from the navigation arguments
 * and is pushed into SoundsViewModel, whose paged list, network state and refresh state drive the
 * screen. Login state and favorite ids from two other view models also feed the adapter. All four
 * view models come from the activity's store, so they are shared with other fragments of the
 * activity. onCreateView must build the binding before onViewCreated wires the adapter and
 * observers, and onDestroyView drops it.
 */
package com.evbeto.pranksounds.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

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
import app.scroll.CategoryDetailFavoriteIdsObserver;
import app.scroll.CategoryDetailListObserver;
import app.scroll.CategoryDetailAuthObserver;
import app.scroll.CategoryDetailRefreshListener;
import app.scroll.CategoryDetailRetryAction;
import app.scroll.CategoryDetailSoundFilter;
import app.scroll.CategoryDetailStateObserver;
import app.scroll.CategoryRefreshStateObserver;
import app.ui.binding.FabRefreshBinding;
import app.favorites.AudioPlayerViewModel;
import app.favorites.FavoritesViewModel;
import app.favorites.SetAsType;
import app.favorites.SoundsViewModel;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;
import unnamed.CategoryAudioAction;

public final class CategoryDetailFragment extends Fragment {

    // SOUND PLAYER
    private final class SetAsHandler extends Lambda<Unit> implements Function2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit> {
    
        /**
         * Maps the adapter's target to a SetAsType by ordinal: 0 is ringtone, 1 is notification
         * and 2 is alarm, and any other ordinal does nothing. Reordering the SetAsTarget constants
         * changes this mapping.
         */
        @Override
        public Unit invoke(AudioSound audio, AudioSoundAdapter.SetAsTarget setAsType) {
            Intrinsics.checkNotNullParameter(audio, "audio");
            Intrinsics.checkNotNullParameter(setAsType, "setAsType");
    
            switch (setAsType.ordinal()) {
                case 0:
                    CategoryDetailFragment.this.getSoundsViewModel().requestSetAs(audio, SetAsType.AS_RINGTONE);
                    break;
                case 1:
                    CategoryDetailFragment.this.getSoundsViewModel().requestSetAs(audio, SetAsType.AS_NOTIFICATION);
                    break;
                case 2:
                    CategoryDetailFragment.this.getSoundsViewModel().requestSetAs(audio, SetAsType.AS_ALARM);
            }
    
            return Unit.INSTANCE;
        }

        SetAsHandler() {
            // Arity 2, matching Function2.
            super(2);
        }
    }

    public static final int NONE;

    // BINDING ----------------------------------
    public FabRefreshBinding binding;
    
    // VIEW MODELS ----------------------------------
    public final Lazy soundsViewModel;
    /**
     * Each Lazy resolves its view model on the first getValue. That needs the fragment attached,
     * because the store and factory suppliers call requireActivity.
     */
    public final Lazy audioPlayerViewModel;
    public final Lazy loginViewModel;
    public final Lazy favoritesViewModel;

    /**
     * Each field holds the view model class its name gives:
     * audioPlayerViewModel holds AudioPlayerViewModel, loginViewModel holds LoginViewModel, and
     * favoritesViewModel holds FavoritesViewModel.
     */
    public final SoundsViewModel getSoundsViewModel() {
        return (SoundsViewModel) soundsViewModel.getValue();
    }
    
    private final AudioPlayerViewModel getAudioPlayerViewModel() {
        return (AudioPlayerViewModel) audioPlayerViewModel.getValue();
    }
    
    private final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModel.getValue();
    }
    
    private final FavoritesViewModel getFavoritesViewModel() {
        return (FavoritesViewModel) favoritesViewModel.getValue();
    }

    // Static accessors to the view models
    public static final FavoritesViewModel favoritesViewModelOf(CategoryDetailFragment fragment) {
        // These give code outside the class the view models whose instance getters are private.
        // Each call resolves the Lazy in the same way as those getters.
        return (FavoritesViewModel) fragment.favoritesViewModel.getValue();
    }

    public static final LoginViewModel loginViewModelOf(CategoryDetailFragment fragment) {
        return (LoginViewModel) fragment.loginViewModel.getValue();
    }

    public static final AudioPlayerViewModel audioPlayerViewModelOf(CategoryDetailFragment fragment) {
        return (AudioPlayerViewModel) fragment.audioPlayerViewModel.getValue();
    }

    // ARGUMENTS ----------------------------------
    public final NavArgsLazy navArgs;
    
    // ADAPTER ----------------------------------
    public final AudioSoundAdapter adapter;

    // SOUND PLAYBACK ----------------------------------
    public final Function2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit> onSetAs;

    // LOGIN ----------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only results for request code 1621 are handled; any other result gets only the
        // superclass handling.
        if (requestCode == 1621) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            
            // -1 is Activity.RESULT_OK. If no user is signed in at this point, the log shows the
            // user id as null, because StringBuilder appends a null String as null.
            if (resultCode == -1) {
                StringBuilder builder = new StringBuilder("Successfully signed in user ");
                FirebaseAuth auth = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(auth, "FirebaseAuth.getInstance()");
                FirebaseUser user = auth.getCurrentUser();
                String userText = null;
                if (user != null) {
                    userText = user.getUid();
                }
                Timber.i(builder.append(userText).append('!').toString());
            } else {
                StringBuilder builder = new StringBuilder("Sign in unsuccessful ");
                // Stays null, and is logged as null, when the response or its error is absent;
                // otherwise it holds the FirebaseUI error code.
                Object reason = null;

                if (response != null) {
                    FirebaseUiException error = response.getError();
                    if (error != null) {
                        reason = error.getErrorCode();
                    }
                }

                Timber.i(builder.append(reason).toString());
            }
        }
    }
    

    // LIFECYCLE EVENTS ----------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in turn. The first missing one throws
        // NullPointerException naming its resource, and binding is then not assigned.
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
                    // The root must be a FrameLayout, or the cast throws.
                    FabRefreshBinding newBinding = new FabRefreshBinding((FrameLayout)view, catAudioList, catStopFab, catSwipeRefresh);
                    this.binding = newBinding;
                    Intrinsics.checkNotNull(binding);
                    // The button starts in the hide() state. The playingCount observer in onViewCreated switches
                    // it afterwards.
                    binding.fab.hide();
                    FabRefreshBinding current = binding;
                    Intrinsics.checkNotNull(current);
                    // The root returned here is the view later passed to onViewCreated.
                    FrameLayout ret = current.rootView;
                    Intrinsics.checkNotNullExpressionValue(ret, "binding.root");
                    return (View)ret;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped with the view. Any use of binding is valid only between onCreateView and onDestroyView.
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // onViewCreated runs after onCreateView has returned, so binding is set here. checkNotNull
        // turns a missing binding into an immediate failure.
        FabRefreshBinding current = binding;
        Intrinsics.checkNotNull(current);
        RecyclerView list = current.list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.catAudioList");
        // Three columns. The adapter's callbacks are set before setAdapter, so the list never
        // binds rows without them. The adapter outlives the view and is attached to the new list
        // each time the view is recreated.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnSetAs(onSetAs);
        adapter.setRetryCallback(new CategoryDetailRetryAction(this));
        adapter.setPlaying(new CategoryDetailHolderPredicate(this));
        adapter.setOnPlay(new CategoryDetailBindAction(this));
        // The same CategoryAudioAction class serves stop here with index 0 and favorite below with
        // index 1.
        adapter.setOnStop(new CategoryAudioAction(0, this));
        adapter.setMyOnViewRecycled(new CategoryDetailHolderAction(this));
        list.setAdapter(adapter);
        // Observers are tied to the view lifecycle owner, which LiveData drops when the view is
        // destroyed. So the playingCount observer, which reads binding, never runs after
        // onDestroyView has nulled it.
        getSoundsViewModel().soundPages.observe(getViewLifecycleOwner(), new CategoryDetailListObserver(this, list));
        getSoundsViewModel().networkState.observe(getViewLifecycleOwner(), new CategoryDetailStateObserver(this));
        current = binding;
        Intrinsics.checkNotNull(current);
        current.fab.setOnClickListener(new CategoryDetailClearClickListener(this));
        adapter.setOnFavorite(new CategoryAudioAction(1, this));
        adapter.setFavorite(new CategoryDetailSoundFilter(this));

        current = binding;
        Intrinsics.checkNotNull(current);
        SwipeRefreshLayout refresh = current.refresh;
        Intrinsics.checkNotNullExpressionValue(refresh, "binding.catSwipeRefresh");
        // The refresh layout is passed to the observer directly, so the observer holds that view
        // rather than reading binding.
        getSoundsViewModel().refreshState.observe(getViewLifecycleOwner(), new CategoryRefreshStateObserver(refresh));
        refresh.setOnRefreshListener(new CategoryDetailRefreshListener(this));

        SoundsViewModel vm = getSoundsViewModel();

        // navArgs reads the fragment's arguments on first use, so a fragment started without
        // arguments fails here.
        long categoryId = ((CategoryDetailFragmentArgs)navArgs.getValue()).categoryId;
        Long liveValue = vm.categoryIdLive.getValue();
        // Comparing the Long with a long unboxes it, so values are compared, not references.
        // Example: if categoryIdLive already holds 7 and the argument is 7, nothing is set and its
        // observers are not notified again. An argument of 9 sets 9, and a null live value is
        // always replaced.
        if (liveValue == null || liveValue != categoryId) vm.categoryIdLive.setValue(categoryId);


        getLoginViewModel().getAuthState().observe(getViewLifecycleOwner(), new CategoryDetailAuthObserver(this));
        getFavoritesViewModel().favoriteIds.observe(getViewLifecycleOwner(), new CategoryDetailFavoriteIdsObserver(this));

        // The Observer is raw, so the count arrives as an Object and is cast to Integer.
        getAudioPlayerViewModel().playingCount.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer count = (Integer)value;

                // show() is called while at least one sound is playing, and hide() once the count drops
                // to zero or below.
                if (count > 0) {
                    FabRefreshBinding current = binding;
                    Intrinsics.checkNotNull(current);
                    current.fab.show();
                } else {
                    FabRefreshBinding current = binding;
                    Intrinsics.checkNotNull(current);
                    current.fab.hide();
                }

            }

        });
    }

    public CategoryDetailFragment() {
        super();

        // Indices 0 to 3 only tag the suppliers. Every index gives the activity's store and
        // default factory, so these view models are activity-scoped and survive recreation of this
        // fragment.
        this.soundsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SoundsViewModel.class), new ViewModelStoreSupplier(0, this), new ViewModelFactorySupplier(0, this));
        this.audioPlayerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioPlayerViewModel.class), new ViewModelStoreSupplier(1, this), new ViewModelFactorySupplier(1, this));
        this.loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreSupplier(2, this), new ViewModelFactorySupplier(2, this));
        this.favoritesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new ViewModelStoreSupplier(3, this), new ViewModelFactorySupplier(3, this));
        // Lazy, so the arguments bundle is first read when navArgs.getValue runs, not at
        // construction.
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CategoryDetailFragmentArgs.class), new FragmentArgumentsSupplier(this));

        // One adapter per fragment instance, kept across view recreation.
        this.adapter = new AudioSoundAdapter();
        // SOUND PLAYER
        this.onSetAs = (Function2<AudioSound, AudioSoundAdapter.SetAsTarget, Unit>)(new SetAsHandler());
    }


    static {
        NONE = 0;
    }
}

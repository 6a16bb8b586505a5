package com.evbeto.pranksounds.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbeto.pranksounds.R;

import app.auth.live.LoginViewModel;
import app.container.AudioSoundAdapter;
import app.favorites.AudioPlayerViewModel;
import app.favorites.FavoritesViewModel;
import app.favorites.SearchViewModel;
import app.favorites.SetAsType;
import app.scroll.SearchBindAction;
import app.scroll.SearchClearClickListener;
import app.scroll.SearchHolderAction;
import app.scroll.SearchHolderPredicate;
import app.scroll.SearchListObserver;
import app.scroll.SearchFavoriteIdsObserver;
import app.scroll.SearchRefreshListener;
import app.scroll.SearchRefreshStateObserver;
import app.scroll.SearchRetryAction;
import app.scroll.SearchSoundFilter;
import app.scroll.SearchStateObserver;
import app.scroll.SearchAuthObserver;
import app.ui.binding.FabListBinding;

import kotlin.Unit;

import unnamed.SearchAudioAction;

/**
 * Shows the sounds matching the query typed in its field, in a three-column grid with a stop
 * button and swipe-to-refresh. The view models are the activity's, shared with the other screens.
 */
public final class SearchFragment extends Fragment {

    public static final int sIndex = 0;

    public FabListBinding binding;

    public final AudioSoundAdapter adapter = new AudioSoundAdapter();

    public static AudioPlayerViewModel getAudioPlayerViewModel(SearchFragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(AudioPlayerViewModel.class);
    }

    public static LoginViewModel getLoginViewModel(SearchFragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(LoginViewModel.class);
    }

    public static FavoritesViewModel getFavoritesViewModel(SearchFragment fragment) {
        return new ViewModelProvider(fragment.requireActivity()).get(FavoritesViewModel.class);
    }

    public SearchViewModel getSearchViewModel() {
        return new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        binding = new FabListBinding((FrameLayout) view, view.findViewById(R.id.search_audio_list), view.findViewById(R.id.search_stop_fab), view.findViewById(R.id.search_swipe_refresh));
        // The stop button starts hidden and is shown only while a sound plays.
        binding.fab.hide();
        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Kept in the activity-scoped view model, so the position outlives this view.
        getSearchViewModel().lastPosition = ((GridLayoutManager) binding.list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView list = binding.list;
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter's and the view model's set-as enums have the same constants.
        adapter.setOnSetAs((audio, target) -> {
            getSearchViewModel().requestSetAs(audio, SetAsType.valueOf(target.name()));
            return Unit.INSTANCE;
        });
        adapter.setRetryCallback(new SearchRetryAction(this));
        adapter.setPlaying(new SearchHolderPredicate(this));
        adapter.setOnPlay(new SearchBindAction(this));
        adapter.setOnStop(new SearchAudioAction(0, this));
        adapter.setMyOnViewRecycled(new SearchHolderAction(this));
        adapter.setOnFavorite(new SearchAudioAction(1, this));
        adapter.setFavorite(new SearchSoundFilter(this));
        list.setAdapter(adapter);

        SearchViewModel searchViewModel = getSearchViewModel();
        searchViewModel.soundPages.observe(getViewLifecycleOwner(), new SearchListObserver(this, list));
        searchViewModel.networkState.observe(getViewLifecycleOwner(), new SearchStateObserver(this));
        searchViewModel.refreshState.observe(getViewLifecycleOwner(), new SearchRefreshStateObserver(binding.refresh));
        getLoginViewModel(this).getAuthState().observe(getViewLifecycleOwner(), new SearchAuthObserver(this));
        getFavoritesViewModel(this).favoriteIds.observe(getViewLifecycleOwner(), new SearchFavoriteIdsObserver(this));
        getAudioPlayerViewModel(this).playingCount.observe(getViewLifecycleOwner(), count -> {
            if (count > 0) {
                binding.fab.show();
            } else {
                binding.fab.hide();
            }
        });
        binding.fab.setOnClickListener(new SearchClearClickListener(this));
        binding.refresh.setOnRefreshListener(new SearchRefreshListener(this));

        // The field starts from the saved query; every change of its text starts a new search.
        EditText query = view.findViewById(R.id.search_query);
        query.setText(searchViewModel.savedState.<String>get("search_string"));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getSearchViewModel().updateQuery(s.toString());
            }
        });
        list.scrollToPosition(searchViewModel.lastPosition);
    }
}

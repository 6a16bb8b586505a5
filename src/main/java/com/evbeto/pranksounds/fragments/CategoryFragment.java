/*
 * Shows the categories in a two-column grid with swipe-to-refresh. Its SoundsViewModel comes from
 * the activity's store, so it is the instance CategoryDetailFragment also gets when both run in
 * one activity, and a list already loaded is reused. onViewCreated observes the categories first
 * and then asks the server only when the list is null or empty. The observer also receives the
 * refresh layout, and pull-to-refresh is handled by CategoryRefreshListener.
 */
package com.evbeto.pranksounds.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbeto.pranksounds.R;

import app.container.CategoryAdapter;
import app.scroll.CategoryListObserver;
import app.scroll.CategoryRefreshListener;
import app.ui.binding.ListRefreshBinding;
import app.audio.paging.AudioRepository;
import app.favorites.CategoryListReceiver;
import app.audio.paging.CategoryListCallback;
import app.favorites.SoundsViewModel;

import java.util.Collection;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFragment extends Fragment {

    public static final int NONE;
    public final CategoryAdapter categoryAdapter;

    // BINDING ----------------------------------
    public ListRefreshBinding binding;

    // VIEW MODELS ----------------------------------
    public final Lazy viewModel;

    public final SoundsViewModel getViewModel() {
        return (SoundsViewModel) viewModel.getValue();
    }

    // LIFECYCLE EVENTS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // A missing child throws NullPointerException naming its resource, before binding is
        // assigned.
        RecyclerView catCategoryList = (RecyclerView)view.findViewById(R.id.cat_category_list);
        if (catCategoryList == null) {
            String resourceName = view.getResources().getResourceName(R.id.cat_category_list);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        } else {
            SwipeRefreshLayout catCategorySwipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.cat_category_swipe_refresh);
            if (catCategorySwipeRefresh == null) {
                String resourceName = view.getResources().getResourceName(R.id.cat_category_swipe_refresh);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            } else {
                // The root must be a FrameLayout, or the cast throws.
                ListRefreshBinding newBinding = new ListRefreshBinding((FrameLayout)view, catCategoryList, catCategorySwipeRefresh);
                this.binding = newBinding;
                ListRefreshBinding current = binding;
                Intrinsics.checkNotNull(current);
                FrameLayout root = current.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return (View)root;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view. binding is only usable between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ListRefreshBinding current = binding;
        Intrinsics.checkNotNull(current);
        SwipeRefreshLayout refresh = current.refresh;
        Intrinsics.checkNotNullExpressionValue(refresh, "binding.catCategorySwipeRefresh");

        current = binding;
        Intrinsics.checkNotNull(current);
        RecyclerView list = current.list;
        Intrinsics.checkNotNullExpressionValue(list, "binding.catCategoryList");

        // Two columns. The adapter is built once in the constructor and attached again to each new
        // list.
        list.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        list.setAdapter(categoryAdapter);

        // Observing before the load check means a list the shared view model already holds is
        // delivered as soon as the view lifecycle starts, because LiveData hands its current value
        // to a newly active observer.
        getViewModel().categories.observe(getViewLifecycleOwner(), new CategoryListObserver(this, refresh));

        // Load the categories only when none are loaded yet
        SoundsViewModel vm = getViewModel();
        Collection categories = vm.categories.getValue();
        // Example: coming back to this screen with 12 categories already held sends no request. A
        // null or empty value enqueues getCategories, whose callback passes the result to the view
        // model through CategoryListReceiver.
        if (categories == null || categories.isEmpty()) {
            AudioRepository repository = vm.repository;
            CategoryListCallback onSuccess = new CategoryListCallback(new CategoryListReceiver(vm));
            repository.serverApi.getCategories().enqueue(onSuccess);
        }
        refresh.setOnRefreshListener(new CategoryRefreshListener(this));
    }
    
    static {
        NONE = 0;
    }

    public CategoryFragment() {
        super();

        // These suppliers return the activity's store and default factory directly. The result is
        // the same as with the detail screen's indexed suppliers: an activity-scoped view model.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SoundsViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));
        this.categoryAdapter = new CategoryAdapter();
    }
}

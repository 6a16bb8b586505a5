/*
 * On a swipe-to-refresh gesture, requests the category list through the view model's repository.
 * The reply reaches CategoryListCallback, which either passes the items to a CategoryListReceiver
 * bound to the same view model or signs the user out.
 */
package app.scroll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.paging.AudioRepository;
import app.audio.paging.CategoryListCallback;
import app.favorites.CategoryListReceiver;
import app.favorites.SoundsViewModel;

import com.evbeto.pranksounds.fragments.CategoryFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRefreshListener implements  SwipeRefreshLayout.OnRefreshListener {
   public final CategoryFragment fragment;
   @Override
    final public void onRefresh() {
        CategoryFragment categoryFragment = this.fragment;
        SoundsViewModel viewModel = categoryFragment.getViewModel();
        AudioRepository repository = viewModel.repository;
        CategoryListReceiver onSuccess = new CategoryListReceiver(viewModel);
        // A null repository fails here with NullPointerException before any request is sent.
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        repository.serverApi.getCategories().enqueue(new CategoryListCallback(onSuccess));
    }

    public CategoryRefreshListener(CategoryFragment fragment) {
        this.fragment =  fragment;
    }
}

/*
 * A Function0 that returns the host activity's ViewModelStore, for lazily created view models that
 * must live in the activity rather than the fragment. The index picks a case, but cases 0 to 3 are
 * identical, and the fragment is cast from Object to Fragment only inside invoke. View models
 * stored there survive fragment recreation and are shared by every fragment of the activity that
 * asks for the same class.
 */
package com.evbeto.pranksounds.fragments;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        ComponentActivity activity;
        ViewModelStore store;
        // CategoryDetailFragment passes 0 to 3, one per view model, and each ends in the same
        // activity store.
        switch (index) {
            case 0:
                // requireActivity throws IllegalStateException when no activity is attached, so a
                // store is only available after attachment.
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;

            case 2:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;

            case 3:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;

            default:
                // throw null raises Function0 NullPointerException, so any index outside 0 to 3 fails on
                // the first call.
                throw null;
        }
    }
    /**
     * Fixed at construction; only 0 to 3 reach a return.
     */
    public final int index;
    public final Object fragment;

    public ViewModelStoreSupplier(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }
}

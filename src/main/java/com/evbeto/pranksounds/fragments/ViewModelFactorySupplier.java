/*
 * A Function0 that gives a lazily created view model the host activity's default factory. The
 * fragment is held as Object and cast only when invoke runs. So a non-Fragment value gets past the
 * constructor and fails with ClassCastException on the first call.
 */
package com.evbeto.pranksounds.fragments;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the host activity's default view-model factory. Indexes 0 to 3 behave the same, and any
 * other index fails with Function0 NullPointerException.
 */
public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity activity;
        // All four cases run the same steps. The index lets one class serve as four suppliers, as
        // CategoryDetailFragment passes 0 to 3 for its four view models.
        switch (index) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // invoke must run after attachment.
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 1:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 2:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 3:
                activity = ((Fragment) fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            default:
                throw null;
        }
    }

    public final int index;
    public final Object fragment;

    public ViewModelFactorySupplier(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }
}

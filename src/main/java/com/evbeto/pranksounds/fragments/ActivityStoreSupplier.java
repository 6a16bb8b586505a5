package com.evbeto.pranksounds.fragments;

import androidx.activity.ComponentActivity;

import n.n.b.m_2;
import androidx.lifecycle.ViewModelStore;

import p.q.a.a;
import p.q.b.j;
import p.q.b.k;

/**
 * Returns the host activity's store, which makes the view model activity-scoped.
 */
public final class ActivityStoreSupplier extends k implements a<ViewModelStore> {
    @Override
    public ViewModelStore a() {
        ComponentActivity activity = this.fragment.v0();
        j.d(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        j.d(store, "requireActivity().viewModelStore");
        return store;
    }
    public final m_2 fragment;

    public ActivityStoreSupplier(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package com.evbeto.pranksounds.fragments;

import androidx.activity.ComponentActivity;

import n.n.b.m_2;
import androidx.lifecycle.ViewModelProvider;

import p.q.a.a;
import p.q.b.j;
import p.q.b.k;

/**
 * Returns the host activity's default view-model factory.
 */
public final class ActivityFactorySupplier extends k implements a<ViewModelProvider.Factory> {
    @Override
    public ViewModelProvider.Factory a() {
        ComponentActivity activity = this.fragment.v0();
        j.d(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }

    public final m_2 fragment;

    public ActivityFactorySupplier(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}

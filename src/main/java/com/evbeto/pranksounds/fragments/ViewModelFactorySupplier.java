package com.evbeto.pranksounds.fragments;

import androidx.activity.ComponentActivity;

import n.n.b.m_2;
import androidx.lifecycle.ViewModelProvider;

import p.q.a.a;
import p.q.b.j;
import p.q.b.k;

/**
 * Gives the host activity's default view-model factory. Indexes 0 to 3 behave the same, and any
 * other index fails with a NullPointerException.
 */
public final class ViewModelFactorySupplier extends k implements a<ViewModelProvider.Factory> {
    
    @Override
    public final ViewModelProvider.Factory a() {
        ComponentActivity activity;
        switch (index) {
            case 0:
                activity = ((m_2) fragment).v0();
                j.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 1:
                activity = ((m_2) fragment).v0();
                j.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 2:
                activity = ((m_2) fragment).v0();
                j.d(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
    
            case 3:
                activity = ((m_2) fragment).v0();
                j.d(activity, "requireActivity()");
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

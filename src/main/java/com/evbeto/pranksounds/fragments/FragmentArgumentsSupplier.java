package com.evbeto.pranksounds.fragments;

import android.os.Bundle;

import n.n.b.m_2;

import p.q.a.a;
import p.q.b.k;

/**
 * Fails with IllegalStateException, naming the fragment, when its arguments bundle is null. The
 * fragment must therefore be created with arguments.
 */
public final class FragmentArgumentsSupplier extends k implements a<Bundle> {
    @Override
    public Bundle a() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            StringBuilder builder = new StringBuilder("Fragment ");
            throw new IllegalStateException(builder.append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public final m_2 fragment;

    public FragmentArgumentsSupplier(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}

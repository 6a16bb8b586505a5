/*
 * Supplies the fragment's arguments Bundle when invoked, as the source NavArgsLazy reads
 * navigation arguments from. A fragment without arguments makes it throw IllegalStateException,
 * with a message naming the fragment, rather than return null.
 */
package com.evbeto.pranksounds.fragments;

import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class FragmentArgumentsSupplier extends Lambda<Bundle> implements Function0<Bundle> {
    @Override
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments == null) {
            StringBuilder builder = new StringBuilder("Fragment ");
            throw new IllegalStateException(builder.append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }

    public final Fragment fragment;

    public FragmentArgumentsSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

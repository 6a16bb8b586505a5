/*
 * Bundles what a screen needs from one paged query: the PagedList stream, two network-state
 * streams, and two actions, refresh and retry. Callers can invoke those actions without knowing
 * how loading works. Instances are immutable holders, and equals, hashCode and toString cover all
 * five fields in declaration order.
 */
package app.audio.paging;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

  public final class Listing<T> {
        public final LiveData<PagedList<T>> pagedList;

        public final LiveData<NetworkState> networkState;

        public final LiveData<NetworkState> refreshState;

        public final Function0<Unit> refresh;
        public final Function0<Unit> retry;

        @Override
        public String toString() {
            return "Listing(pagedList=" + pagedList + ", networkState=" + networkState + ", refreshState=" + refreshState + ", refresh=" + refresh + ", retry=" + retry + ")";
        }

        @Override
        public int hashCode() {
            // Uses the usual multiply-by-31 combination, and int overflow simply wraps. For
            // example, if pagedList hashed to 1 and the other four fields to 0, the result is
            // 1*31*31*31*31 = 923521.
            int result = (pagedList != null ? pagedList.hashCode() : 0);
            result = result * 31 + (networkState != null ? networkState.hashCode() : 0);
            result = result * 31 + (refreshState != null ? refreshState.hashCode() : 0);
        result = result * 31 + (refresh != null ? refresh.hashCode() : 0);
        result = result * 31 + (retry != null ? retry.hashCode() : 0);
        return result;
    }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Listing)) return false;
            Listing temp = (Listing)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. So the
            // refresh and retry lambdas match only if their own equals says they do.
            if (!Intrinsics.areEqual(pagedList, temp.pagedList)) return false;
            if (!Intrinsics.areEqual(networkState, temp.networkState)) return false;
            if (!Intrinsics.areEqual(refreshState, temp.refreshState)) return false;
            if (!Intrinsics.areEqual(refresh, temp.refresh)) return false;
            if (!Intrinsics.areEqual(retry, temp.retry)) return false;
            return true;
        }

    public Listing(LiveData<PagedList<T>> pagedList, LiveData<NetworkState> networkState, LiveData<NetworkState> refreshState, Function0<Unit> refresh, Function0<Unit> retry) {
        // Rejects a null in any of the five arguments before storing them, so the fields of a
        // constructed Listing are non-null.
        Intrinsics.checkNotNullParameter(pagedList, "pagedList");
        Intrinsics.checkNotNullParameter(networkState, "networkState");
        Intrinsics.checkNotNullParameter(refreshState, "refreshState");
        Intrinsics.checkNotNullParameter(refresh, "refresh");
        Intrinsics.checkNotNullParameter(retry, "retry");
        this.pagedList = pagedList;
        this.networkState = networkState;
        this.refreshState = refreshState;
        this.refresh = refresh;
        this.retry = retry;
    }
}

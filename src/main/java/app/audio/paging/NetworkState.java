/*
 * Describes the state of a network load as a status plus an optional message. Two shared instances
 * stand for success and in-progress loads, and the Companion's failed method builds a fresh FAILED
 * state carrying an error text. Equality and hashing use both fields, so states compare by value
 * rather than by identity.
 */
package app.audio.paging;

import app.util.Helpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {
    public final NetworkStatus status;

    public final String message;

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof NetworkState)) return false;
            NetworkState state = (NetworkState)other;
            if (!Intrinsics.areEqual(status, state.status)) return false;
            if (!Intrinsics.areEqual(message, state.message)) return false;
            return true;
        }

        @Override
        public String toString() {
            StringBuilder sb = Helpers.builderWithString("NetworkState(status=").append(status).append(", msg=");
            return Helpers.appendTwoStrings(sb, message, ")");

        }

        @Override
        public int hashCode() {
            int result = status != null ? status.hashCode() : 0;
        // For example, a state with a null message hashes to its status hash times 31.
        result = result * 31 + (message != null ? message.hashCode() : 0);
        return result;
    }

    // The message is always left out when built with a mask
    public NetworkState(NetworkStatus status, String message, int mask ) {
        this.status=status;
        this.message=null;
    }

    /**
     * This is the only constructor that stores the message. The marker argument is ignored and
     * only picks this overload.
     */
    public NetworkState(NetworkStatus status,String message, DefaultConstructorMarker constructorMarker){
        this.status=status;
        this.message=message;
    }

    public static final Companion Companion;
    public static final NetworkState SUCCESS;
    public static final NetworkState RUNNING;

        static {
            Companion = new Companion((DefaultConstructorMarker)null);
            // Companion is assigned before these two. The int argument only selects the other
            // constructor, and its value is never read.
            SUCCESS = new NetworkState(NetworkStatus.SUCCESS, (String)null, 2);
            RUNNING = new NetworkState(NetworkStatus.RUNNING, (String)null, 2);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }

        /**
         * Each call makes a new object, yet two failures with the same text are equal, e.g.
         * failed("Network error") equals another failed("Network error").
         */
        public final NetworkState failed(String message) {
            return new NetworkState(NetworkStatus.FAILED, message, (DefaultConstructorMarker)null);
        }

    }
}

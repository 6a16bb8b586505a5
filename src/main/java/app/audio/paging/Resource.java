/*
 * Holds a status, an optional payload and an optional message as one immutable value, with
 * equality, hashing and text built from all three fields. Only status is null-checked at
 * construction; data and message may be null. The Companion's success factory is the one shortcut
 * shown, and it fixes status to SUCCESS with a null message.
 */
package app.audio.paging;

import app.util.Helpers;

import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {
    public static final Companion Companion = new Companion();
    public final ResourceStatus status;
    public final T data;
    public final String message;

    public Resource(ResourceStatus status, T data, String message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static final class Companion {
        public Companion() {

        }

        public final <T> Resource<T> success(final T data) {
            return new Resource<>(ResourceStatus.SUCCESS, data, null);
        }
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, before any type check or field comparison.
        if (this != o) {
            if (o instanceof Resource) {
                Resource other = (Resource)o;
                // Two resources are equal only when status, data and message all match through
                // Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.data, other.data) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ResourceStatus statusValue = this.status;
        // Fields fold in with multiplier 31 and null counts as 0; with status hash s and null data
        // and message the result is (0 + s*31)*31 + 0 = 961*s.
        int result = (statusValue != null ? statusValue.hashCode() : 0) * 31;
        Object dataValue = this.data;
        int combined = ((dataValue != null ? dataValue.hashCode() : 0) + result) * 31;
        String messageValue = this.message;
        return combined + (messageValue != null ? messageValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null message is appended as the text "null", giving for example
        // "Resource(status=SUCCESS, data=x, message=null)".
        StringBuilder builder = Helpers.builderWithString("Resource(status=").append(this.status).append(", data=").append(this.data).append(", message=");
        String messageValue = this.message;
        return Helpers.appendTwoStrings(builder, messageValue, ")");
    }
}

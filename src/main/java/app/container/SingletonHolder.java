package app.container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public class SingletonHolder<T, A> {
    /**
     * Volatile, so a value one thread stores is seen by the others.
     */
    public volatile T instance;
    public Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    /**
     * Creates the instance through creator on the first call; later calls return the same one.
     */
    public T getInstance(A arg) {
        T result = instance;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            if (instance == null) {
                instance = creator.invoke(arg);
            }
            return instance;
        }
    }
}

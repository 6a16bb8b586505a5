package app.container;

public class SingletonHolder<T, A> {
    /**
     * Volatile, so a value one thread stores is seen by the others.
     */
    public volatile T instance;
    public p.q.a.l_2<? super A, ? extends T> creator;

    public SingletonHolder(p.q.a.l_2<? super A, ? extends T> creator) {
        p.q.b.j.e(creator, "creator");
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
                instance = creator.d(arg);
            }
            return instance;
        }
    }
}

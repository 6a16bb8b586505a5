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
}

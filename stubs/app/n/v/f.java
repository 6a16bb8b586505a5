// Stand-in for androidx.paging.PageKeyedDataSource (shrunk name): k loadAfter, l loadBefore, m loadInitial.
// The real params and callbacks are handed on as the shrunk nested types: f_2 LoadParams (a key,
// b requestedLoadSize), e LoadInitialParams (a requestedLoadSize), a LoadCallback and c LoadInitialCallback
// (a(...) is onResult(...)).
package n.v;

import androidx.paging.PageKeyedDataSource;

import java.util.List;

public abstract class f<K, V> extends PageKeyedDataSource<K, V> {
    public abstract void k(f_2<K> params, a<K, V> callback);

    public abstract void l(f_2<K> params, a<K, V> callback);

    public abstract void m(e<K> params, c<K, V> callback);

    @Override
    public void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<K, V> callback) {
        m(new e<>(params.requestedLoadSize), new c<>(callback));
    }

    @Override
    public void loadBefore(LoadParams<K> params, LoadCallback<K, V> callback) {
        l(new f_2<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    @Override
    public void loadAfter(LoadParams<K> params, LoadCallback<K, V> callback) {
        k(new f_2<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    public static final class f_2<K> {
        public final K a;
        public final int b;

        public f_2(K key, int requestedLoadSize) {
            this.a = key;
            this.b = requestedLoadSize;
        }
    }

    public static final class e<K> {
        public final int a;

        public e(int requestedLoadSize) {
            this.a = requestedLoadSize;
        }
    }

    public static final class a<K, V> {
        private final LoadCallback<K, V> callback;

        public a(LoadCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K adjacentPageKey) {
            callback.onResult(data, adjacentPageKey);
        }
    }

    public static final class c<K, V> {
        private final LoadInitialCallback<K, V> callback;

        public c(LoadInitialCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }
}

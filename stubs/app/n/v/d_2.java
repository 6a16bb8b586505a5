// Stand-in for androidx.paging.DataSource (shrunk name), only as the holder of a, its Factory: a() is create().
// (DataSource itself cannot be stubbed: its constructor is package-private.)
package n.v;

import androidx.paging.DataSource;

public final class d_2 {
    private d_2() {
    }

    public abstract static class a<K, V> extends DataSource.Factory<K, V> {
        public abstract DataSource<K, V> a();

        @Override
        public DataSource<K, V> create() {
            return a();
        }
    }
}

// Stand-in for androidx.lifecycle.Observer (shrunk name): a(value) is onChanged(value).
package n.q;

import androidx.lifecycle.Observer;

public interface f0<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}

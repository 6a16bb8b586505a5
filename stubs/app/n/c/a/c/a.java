// Stand-in for androidx.arch.core.util.Function (shrunk name): a(input) is apply(input).
package n.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}

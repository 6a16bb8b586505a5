// Stand-in for androidx.navigation.NavArgsLazy (shrunk name; the real class is final): delegates to a real
// NavArgsLazy.
package n.u;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class e<Args extends NavArgs> implements Lazy<Args> {
    private final NavArgsLazy<Args> navArgsLazy;

    public e(KClass<Args> navArgsClass, Function0<Bundle> argumentProducer) {
        this.navArgsLazy = new NavArgsLazy<>(navArgsClass, argumentProducer);
    }

    @Override
    public Args getValue() {
        return navArgsLazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return navArgsLazy.isInitialized();
    }
}

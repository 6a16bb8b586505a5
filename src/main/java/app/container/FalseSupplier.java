/*
 * An up-navigation listener that ignores the block it is given and always answers false.
 */
package app.container;

import androidx.navigation.ui.AppBarConfiguration;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements AppBarConfiguration.OnNavigateUpListener {
    public FalseSupplier(Function0 block) {

    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}

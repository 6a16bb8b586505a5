/*
 * Adapts a three-argument function to NavController's destination listener, passing the
 * controller, the new destination and the arguments bundle to it on every destination change.
 */
package app.container;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final Function3 block;

    public NavDestinationListener(Function3 block) {
        this.block = block;
    }

    @Override
    public final void onDestinationChanged(NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(controller, "p0");
        Intrinsics.checkNotNullParameter(destination, "p1");
        // The bundle may be null and is passed as is. The block's result is discarded, but a null
        // result throws here.
        Intrinsics.checkNotNullExpressionValue(block.invoke(controller, destination, bundle), "invoke(...)");
    }
}

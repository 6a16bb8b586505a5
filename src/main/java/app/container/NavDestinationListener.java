package app.container;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final p.q.a.q_2 block;

    public NavDestinationListener(p.q.a.q_2 block) {
        this.block = block;
    }

    @Override
    public final void onDestinationChanged(NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        p.q.b.j.e(controller, "p0");
        p.q.b.j.e(destination, "p1");
        p.q.b.j.d(block.b(controller, destination, bundle), "invoke(...)");
    }
}

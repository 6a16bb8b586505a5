package app.container;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class NavDestinationListener implements NavController.b {
    public final p.q.a.q_2 block;

    public NavDestinationListener(p.q.a.q_2 block) {
        this.block = block;
    }

    @Override
    public final void a(NavController controller, n.u.m_2 destination, Bundle bundle) {
        p.q.b.j.e(controller, "p0");
        p.q.b.j.e(destination, "p1");
        p.q.b.j.d(block.b(controller, destination, bundle), "invoke(...)");
    }
}

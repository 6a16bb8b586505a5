// Stand-in for androidx.navigation.ui.AppBarConfiguration (shrunk name), only as the holder of b,
// its OnNavigateUpListener: a() is onNavigateUp().
package n.u.y;

import androidx.navigation.ui.AppBarConfiguration;

public final class c {
    private c() {
    }

    public interface b extends AppBarConfiguration.OnNavigateUpListener {
        boolean a();

        @Override
        default boolean onNavigateUp() {
            return a();
        }
    }
}

/*
 * Reacts to taps in the secondary navigation drawer. The sign-out item signs the user out of
 * Firebase Auth, and any selection, sign-out or not, then closes the drawer.
 */
package app.container;

import kotlin.jvm.internal.Intrinsics;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.evbeto.pranksounds.MainActivity;
import com.evbeto.pranksounds.R;

public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == R.id.sign_out_action) {
            FirebaseAuth.getInstance().signOut();
        }
        MainActivity.getBinding(activity).secondaryDrawer.close();
        // Returning false tells NavigationView not to show the tapped item as the selected one.
        return false;
    }
}

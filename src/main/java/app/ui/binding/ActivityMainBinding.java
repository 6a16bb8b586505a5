/*
 * Groups final references to the views of a screen rooted at a DrawerLayout, so code reaches the
 * bottom navigation, navigation view, toolbar and containers as fields instead of looking them up.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
    public final DrawerLayout rootView;

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout contentContainer;

    public final DrawerLayout secondaryDrawer;

    public final NavigationView navigationView;

    public final Toolbar toolbar;

    /**
     * Stores the kept views exactly as passed, without null checks.
     */
    public ActivityMainBinding(DrawerLayout rootView, BottomNavigationView bottomNav, ConstraintLayout contentContainer, DrawerLayout secondaryDrawer, NavigationView navigationView, ImageView profileImage, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.contentContainer = contentContainer;
        this.secondaryDrawer = secondaryDrawer;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}

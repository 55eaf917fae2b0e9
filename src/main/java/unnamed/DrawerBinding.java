/*
 * Holds typed references to a drawer screen's views so callers reach them without lookups, and
 * getRoot returns the outer DrawerLayout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

public final class DrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerContainer;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Two DrawerLayouts are passed: the first becomes rootView, the second drawerContainer. The
     * NavigationView is taken but kept in no field.
     */
    public DrawerBinding(@NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
            @NonNull DrawerLayout drawerLayout2, @NonNull FragmentContainerView fragmentContainerView,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = drawerLayout;
        this.drawerContainer = drawerLayout2;
        this.fragmentContainer = fragmentContainerView;
        this.viewPager = viewPager2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

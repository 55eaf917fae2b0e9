/*
 * Passes every change in a navigation fragment's child back stack on to that fragment's navigation
 * listener. When no listener is set, changes are ignored.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationFragment;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final NavigationFragment navigation;

    public BackStackListener(NavigationFragment navigation) {
        this.navigation = navigation;
    }

    @Override
    public final void onBackStackChanged() {
        if (this.navigation.navigationListener != null) {
            this.navigation.getChildFragmentManager().getBackStackEntryCount();
            this.navigation.navigationListener.onNavigationUpdated();
        }

    }
}

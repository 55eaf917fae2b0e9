/*
 * Keeps the fragment's barHeight equal to the measured height of its buttons layout, refreshing it
 * on every global layout pass of the view tree this listener is registered on.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.cybemex.gizmoguard.flow.main.tabsCradle.NavigationBarFragment;

public final class NavigationBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationBarFragment fragment;

    public NavigationBarLayoutListener(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        NavigationBarFragment fragment = this.fragment;
        fragment.barHeight = fragment.binding.buttonsLayout.getMeasuredHeight();
    }
}

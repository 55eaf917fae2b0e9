/*
 * Holds already-found views of a layout with a RelativeLayout root, two EnhancedButtons and a
 * FragmentContainerView, as the androidx ViewBinding contract expects. The caller supplies every
 * view to the constructor, nothing is looked up or inflated here, and getRoot returns the same
 * root that was passed in.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ContainerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EnhancedButton firstButton;

    @NonNull
    public final EnhancedButton secondButton;

    @NonNull
    public final FragmentContainerView container;

    public ContainerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton firstButton,
                                  @NonNull EnhancedButton secondButton,
                                  @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

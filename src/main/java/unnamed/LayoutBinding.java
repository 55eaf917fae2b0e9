/*
 * Holds direct references to the views of one layout (a root, header, footer and overlay
 * RelativeLayout, four fragment containers and an action button) so code can reach them as fields
 * instead of looking them up by id. getRoot returns the root layout, the view a ViewBinding
 * exposes as its top-level view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class LayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final FragmentContainerView firstFragment;

    @NonNull
    public final FragmentContainerView secondFragment;

    @NonNull
    public final FragmentContainerView thirdFragment;

    @NonNull
    public final FragmentContainerView fourthFragment;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final EnhancedButton actionButton;

    @NonNull
    public final RelativeLayout overlayLayout;

    public LayoutBinding(@NonNull RelativeLayout rootLayout,
                          @NonNull RelativeLayout headerLayout, @NonNull FragmentContainerView firstFragment,
                          @NonNull FragmentContainerView secondFragment, @NonNull FragmentContainerView thirdFragment,
                          @NonNull FragmentContainerView fourthFragment, @NonNull RelativeLayout footerLayout,
                          @NonNull EnhancedButton actionButton, @NonNull RelativeLayout overlayLayout) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;
        this.fourthFragment = fourthFragment;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.overlayLayout = overlayLayout;
    }

    /**
     * Returns the first view given to the constructor.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}

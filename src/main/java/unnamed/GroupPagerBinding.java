/*
 * View binding for a pager screen. It holds already-found views for a relative layout with two
 * buttons, a ViewPager2, a title, a fragment container and a footer, and returns the outer layout
 * as its root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cynovia.library.widgets.EnhancedButton;

public final class GroupPagerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EnhancedButton primaryButton;

    @NonNull
    public final EnhancedButton secondaryButton;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Only stores the views it is given; each is expected non-null, and no lookup or inflation
     * happens here.
     */
    public GroupPagerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull EnhancedButton primaryButton,
            @NonNull EnhancedButton secondaryButton,
            @NonNull ViewPager2 pager,
            @NonNull TextView titleText,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull RelativeLayout footerLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.pager = pager;
        this.footerLayout = footerLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }

    /**
     * Returns rootView, which is a separate field from contentLayout even though both are
     * RelativeLayouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

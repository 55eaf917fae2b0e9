/*
 * View binding for a layout made of an outer RelativeLayout, a fragment container, a
 * HeaderActionBar and an inner content RelativeLayout. The constructor only stores the views it is
 * given, and getRoot returns the outer layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.norveno.shared.widget.HeaderActionBar;

public final class HeaderFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final HeaderActionBar headerBar;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Parameter names differ from the fields: fragmentBaseNavHost fills fragmentContainer,
     * headerActionBar fills headerBar, and base fills contentLayout.
     */
    public HeaderFragmentBinding(
            @NonNull RelativeLayout root,
            @NonNull FragmentContainerView fragmentBaseNavHost,
            @NonNull HeaderActionBar headerActionBar,
            @NonNull RelativeLayout base) {
        this.rootLayout = root;
        this.fragmentContainer = fragmentBaseNavHost;
        this.headerBar = headerActionBar;
        this.contentLayout = base;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

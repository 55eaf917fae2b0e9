/*
 * Holds the views of a screen with a header bar, a fragment container and a ViewPager2, rooted in
 * a RelativeLayout that getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norveno.shared.widget.HeaderActionBar;

public final class ViewBindingHeader implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final HeaderActionBar headerBar;

    /**
     * No field keeps legalText; only the other four views are stored, so callers that need that
     * TextView must keep their own reference.
     */
    public ViewBindingHeader(@NonNull RelativeLayout rootLayout, @NonNull FragmentContainerView fragmentContainerView,
            @NonNull ViewPager2 viewPager2, @NonNull HeaderActionBar headerActionBar, @NonNull TextView legalText) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainerView;
        this.viewPager = viewPager2;
        this.headerBar = headerActionBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

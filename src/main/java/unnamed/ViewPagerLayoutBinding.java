/*
 * View binding for a layout whose RelativeLayout root holds an EnhancedButton and a ViewPager. The
 * constructor only stores the three views, and getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cynovia.library.widgets.EnhancedButton;

public final class ViewPagerLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton button;

    @NonNull
    public final ViewPager pager;

    public ViewPagerLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EnhancedButton button,
            @NonNull ViewPager pager
    ) {
        this.rootView = rootView;
        this.button = button;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds a layout's root RelativeLayout and its single ToggleButton, with getRoot returning the
 * root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToggleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ToggleButton toggleButton;

    /**
     * Both views are stored as given; the binding adds no listeners or state of its own.
     */
    public ToggleBinding(@NonNull RelativeLayout rootView, @NonNull ToggleButton toggleButton) {
        this.rootView = rootView;
        this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * ViewBinding for a layout with a RelativeLayout root holding one EnhancedButton. Both views are
 * supplied by the caller, and getRoot returns that root unchanged, with no lookup or inflation
 * here.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class SingleButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton button;

    public SingleButtonBinding(@NonNull RelativeLayout rootView, @NonNull EnhancedButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

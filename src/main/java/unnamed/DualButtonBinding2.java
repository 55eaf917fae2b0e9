/*
 * View binding for a RelativeLayout root holding a primary and a secondary EnhancedButton; getRoot
 * returns the layout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DualButtonBinding2 implements ViewBinding {
    @NonNull
    public final EnhancedButton primaryButton;

    @NonNull
    public final EnhancedButton secondaryButton;

    @NonNull
    public final RelativeLayout root;

    /**
     * Stores the given views as they are and looks nothing up, so callers must pass views already
     * found in the layout.
     */
    public DualButtonBinding2(@NonNull RelativeLayout root, @NonNull EnhancedButton primaryButton, @NonNull EnhancedButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return root;
    }
}

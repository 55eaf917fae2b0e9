/*
 * Holds a RelativeLayout root and two EnhancedButtons of one layout, and gives the root to
 * ViewBinding callers through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ViewBindingRelativeButtons implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EnhancedButton primaryButton;
    @NonNull
    public final EnhancedButton secondaryButton;

    /**
     * The first button becomes primaryButton and the second becomes secondaryButton.
     */
    public ViewBindingRelativeButtons(@NonNull RelativeLayout rootLayout, @NonNull EnhancedButton button1,
            @NonNull EnhancedButton button2) {
        this.rootLayout = rootLayout;
        this.primaryButton = button1;
        this.secondaryButton = button2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

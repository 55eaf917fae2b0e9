/*
 * Holds direct references to the views of a button bar: a ConstraintLayout root, a LinearLayout
 * container and an action button. Callers reach these views without lookups, and getRoot returns
 * the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ButtonBarBinding implements ViewBinding {
    /**
     * The root view of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EnhancedButton actionButton;
    @NonNull
    public final LinearLayout buttonContainer;
    
    /**
     * The parameter order puts the container before the button, which differs from the field
     * order, so callers must pass arguments in this signature's order.
     */
    public ButtonBarBinding(@NonNull final ConstraintLayout root, @NonNull final LinearLayout buttonContainer,
        @NonNull final EnhancedButton actionButton) {
        
        this.root = root;
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}

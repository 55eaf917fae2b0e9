/*
 * Holds the views of a two-button dialog layout, with the RelativeLayout as the root returned to
 * view-binding callers.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DialogButtonsBinding implements ViewBinding {

    @NonNull
    public final EnhancedButton cancelButton;

    @NonNull
    public final EnhancedButton confirmButton;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Argument order matters: the second parameter becomes the confirm button and the third the
     * cancel button, and since both have the same type a swap still compiles.
     */
    public DialogButtonsBinding(@NonNull RelativeLayout relativeLayout, @NonNull EnhancedButton enhancedButton, @NonNull EnhancedButton enhancedButton2) {
        this.rootView = relativeLayout;
        this.confirmButton = enhancedButton;
        this.cancelButton = enhancedButton2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * View binding for a RelativeLayout dialog layout with a message TextView and two EnhancedButtons;
 * getRoot returns the stored root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class DialogBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EnhancedButton primaryButton;
    @NonNull
    public final EnhancedButton secondaryButton;
    @NonNull
    public final TextView messageText;

    /**
     * The message view comes second in the parameter list, ahead of both buttons, which differs
     * from the field order, so arguments must follow the parameter order.
     */
    public DialogBinding2(@NonNull RelativeLayout root, @NonNull TextView messageText, @NonNull EnhancedButton primaryButton, @NonNull EnhancedButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

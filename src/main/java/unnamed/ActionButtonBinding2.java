/*
 * View binding for a layout whose root is a RelativeLayout holding one EnhancedButton. The caller
 * supplies both views, they are stored as given, and getRoot hands back the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ActionButtonBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final EnhancedButton actionButton;

    public ActionButtonBinding2(@NonNull RelativeLayout root, @NonNull EnhancedButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}

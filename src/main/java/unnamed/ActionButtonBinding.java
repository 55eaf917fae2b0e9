/*
 * Holds a RelativeLayout root and the EnhancedButton inside it for view binding. The constructor
 * only stores both views, which must be non-null, and getRoot returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

public final class ActionButtonBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EnhancedButton actionButton;

    public ActionButtonBinding(@NonNull RelativeLayout rootView,
                                @NonNull EnhancedButton sendBtnLay
    ) {
        this.rootView = rootView;
        this.actionButton = sendBtnLay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Pairs the footer's root LinearLayout with its add-contact button, so callers reach both without
 * looking them up; getRoot returns the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;

/**
 * Holds the views of the manage-contacts list footer: its root and the add-contact button.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EnhancedButton addContactButton;

    /**
     * Stores both views as given, with no lookup or check of its own.
     */
    public FooterBinding(@NonNull LinearLayout rootLayout, @NonNull EnhancedButton addContactButton) {
        this.rootLayout = rootLayout;
        this.addContactButton = addContactButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

/*
 * Holds the root layout of the register-kid-device screen and three of its children. bind takes
 * the inflated root, looks up the title, action and back views by id under it, and passes all four
 * to the constructor. getRoot returns that root.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmopal.R;

/**
 * View binding of auth_register_kid_device around the flow's pager: the background the pages tint,
 * and the toolbar's title and action.
 */
public final class RegisterKidDeviceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout backgroundLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final View backButton;

    public RegisterKidDeviceBinding(@NonNull RelativeLayout backgroundLayout, @NonNull TextView titleText, @NonNull TextView actionButton, @NonNull View backButton) {
        this.backgroundLayout = backgroundLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.backButton = backButton;
    }

    /**
     * The root must itself be the RelativeLayout, or the cast throws ClassCastException. Each
     * child is searched by id among the root's descendants.
     */
    @NonNull
    public static RegisterKidDeviceBinding bind(@NonNull View root) {
        return new RegisterKidDeviceBinding((RelativeLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_register_title),
                ViewBindings.findChildViewById(root, R.id.auth_register_action),
                ViewBindings.findChildViewById(root, R.id.auth_register_back));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the same view that bind received as its root.
        return backgroundLayout;
    }
}

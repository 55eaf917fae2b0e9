/*
 * Holds typed references to the views of a device settings screen, so callers reach them without
 * lookups by ID; getRoot hands back the RelativeLayout that contains them. The seven references
 * are set once in the constructor and never change.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cybemex.gizmoguard.widget.EnhancedInputEMail;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;

public final class DeviceSettingsBinding implements ViewBinding {
    @NonNull
    public final EnhancedButton backButton;
    @NonNull
    public final EnhancedButton cancelButton;
    @NonNull
    public final EnhancedButton confirmButton;
    @NonNull
    public final EnhancedInputEMail emailInput;
    @NonNull
    public final EnhancedButton deleteButton;
    @NonNull
    public final EnhancedInputPassword passwordInput;
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Arguments come in a different order from the field declarations: root, email input, cancel,
     * delete, password input, confirm, back. Swapping two buttons still compiles, since several
     * share the EnhancedButton type, but it wires the wrong view.
     */
    public DeviceSettingsBinding(@NonNull RelativeLayout root, @NonNull EnhancedInputEMail emailInput, @NonNull EnhancedButton cancelButton, @NonNull EnhancedButton deleteButton, @NonNull EnhancedInputPassword passwordInput, @NonNull EnhancedButton confirmButton, @NonNull EnhancedButton backButton) {
        this.rootLayout = root;
        this.emailInput = emailInput;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.passwordInput = passwordInput;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

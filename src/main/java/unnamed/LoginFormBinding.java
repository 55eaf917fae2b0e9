/*
 * Holds a reference to each view of a login form layout, so callers reach the inputs, buttons and
 * texts without looking them up by id. The constructor takes each view once and stores it in a
 * final field. getRoot hands back the outer RelativeLayout, as the ViewBinding interface requires.
 * The binding does no lookup or checks of its own; the caller supplies every view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.cynovia.library.widgets.EnhancedImageView;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EnhancedInputEditText emailInput;
    @NonNull
    public final EnhancedInputPhoneNumber phoneInput;

    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final EnhancedButton primaryButton;
    @NonNull
    public final EnhancedButton secondaryButton;
    @NonNull
    public final EnhancedButton forgotButton;
    @NonNull
    public final EnhancedButton signUpButton;

    /**
     * Three separate password views, one each for the password, its confirmation and a new
     * password.
     */
    @NonNull
    public final EnhancedInputPassword passwordInput;
    @NonNull
    public final EnhancedInputPassword confirmPasswordInput;
    @NonNull
    public final EnhancedInputPassword newPasswordInput;

    @NonNull
    public final EnhancedImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters come in a different order from the field declarations, so a call site must follow
     * this list, not the fields above. Swapping two views of the same type, such as two buttons or
     * two password inputs, still compiles but binds the wrong view.
     */
    public LoginFormBinding(@NonNull RelativeLayout root,
                            @NonNull TextView titleText,
                            @NonNull EnhancedButton primaryButton,
                            @NonNull EnhancedButton secondaryButton,
                            @NonNull EnhancedInputEditText emailInput,
                            @NonNull EnhancedImageView logoImage,
                            @NonNull EnhancedButton forgotButton,
                            @NonNull EnhancedButton signUpButton,
                            @NonNull EnhancedInputPassword
                                    passwordInput,
                            @NonNull EnhancedInputPassword
                                    confirmPasswordInput,
                            @NonNull EnhancedInputPassword
                                    newPasswordInput,
                            @NonNull LinearLayout buttonContainer,
                            @NonNull EnhancedInputPhoneNumber phoneInput,
                            @NonNull RelativeLayout contentContainer,
                            @NonNull TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emailInput = emailInput;
        this.logoImage = logoImage;
        this.forgotButton = forgotButton;
        this.signUpButton = signUpButton;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.buttonContainer = buttonContainer;
        this.phoneInput = phoneInput;
        this.contentContainer = contentContainer;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }


}

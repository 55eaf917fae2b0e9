/*
 * View binding for a profile edit layout: a RelativeLayout root holding a name input, an avatar, a
 * title text, a phone number input and a submit button. The constructor only stores the views it
 * is given, and getRoot returns the RelativeLayout.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cynovia.library.widgets.EnhancedButton;
import com.norveno.shared.widget.AvatarView;
import com.norveno.shared.widget.EnhancedInputPhoneNumber;
import com.cybemex.gizmoguard.widget.EnhancedInputEditText;

public final class ProfileEditBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final EnhancedInputEditText nameInput;
    @NonNull
    public final EnhancedInputPhoneNumber phoneInput;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EnhancedButton submitButton;
    @NonNull
    public final TextView titleText;

    /**
     * All six parameters have distinct types, so a misordered call fails to compile. The fourth
     * argument, a plain TextView, is stored as titleText.
     */
    public ProfileEditBinding(@NonNull RelativeLayout rootLayout, @NonNull EnhancedInputEditText nameInput, @NonNull AvatarView avatar,
            @NonNull TextView textView, @NonNull EnhancedInputPhoneNumber phoneInput, @NonNull EnhancedButton submitButton) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.avatar = avatar;
        this.titleText = textView;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }

    /**
     * Returns the first constructor argument, the outermost layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}

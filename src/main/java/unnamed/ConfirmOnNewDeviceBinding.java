/*
 * Inflates the new-device confirmation layout and keeps its root and five child views as fields,
 * so callers use them directly instead of looking each one up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybemex.gizmoguard.widget.EnhancedInputSixDigits;
import com.cybemex.gizmopal.R;

/**
 * View binding of auth_confirm_new_device: the code sent to the account's phone, and the ways to
 * get it again.
 */
public final class ConfirmOnNewDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView messageText;
    /**
     * The six-digit entry where the code received on the phone is typed.
     */
    @NonNull
    public final EnhancedInputSixDigits pinInput;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView resendSmsButton;
    @NonNull
    public final TextView callMeButton;

    /**
     * Stores the views as given; nothing here checks or changes them.
     */
    public ConfirmOnNewDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull EnhancedInputSixDigits pinInput,
                                     @NonNull Button confirmButton, @NonNull TextView resendSmsButton, @NonNull TextView callMeButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.pinInput = pinInput;
        this.confirmButton = confirmButton;
        this.resendSmsButton = resendSmsButton;
        this.callMeButton = callMeButton;
    }

    @NonNull
    public static ConfirmOnNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a root that belongs to no hierarchy yet, so the
        // caller has to place it, for example as a dialog's content.
        View root = inflater.inflate(R.layout.auth_confirm_new_device, null, false);
        // Each child is found by its id inside root, and root is cast to LinearLayout, so the
        // layout's top element has to be one.
        return new ConfirmOnNewDeviceBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_confirm_message),
                ViewBindings.findChildViewById(root, R.id.auth_confirm_code),
                ViewBindings.findChildViewById(root, R.id.auth_confirm_button),
                ViewBindings.findChildViewById(root, R.id.auth_confirm_resend_sms),
                ViewBindings.findChildViewById(root, R.id.auth_confirm_call_me));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same object as the rootView field, so callers can use either one.
        return rootView;
    }
}

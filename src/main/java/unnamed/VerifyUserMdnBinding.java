/*
 * Holds the seven views of the verification code screen so callers reach them by field instead of
 * by id lookups. inflate builds the layout, looks each child up once and passes all of them to the
 * constructor; getRoot gives back the top LinearLayout for the caller to show.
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
 * View binding of auth_verify_user_mdn: the code sent to the phone number being verified.
 */
public final class VerifyUserMdnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EnhancedInputSixDigits codeInput;
    @NonNull
    public final Button verifyButton;
    @NonNull
    public final TextView resendSmsButton;
    @NonNull
    public final TextView callMeButton;
    @NonNull
    public final TextView skipButton;

    public VerifyUserMdnBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull EnhancedInputSixDigits codeInput,
                                @NonNull Button verifyButton, @NonNull TextView resendSmsButton, @NonNull TextView callMeButton,
                                @NonNull TextView skipButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.codeInput = codeInput;
        this.verifyButton = verifyButton;
        this.resendSmsButton = resendSmsButton;
        this.callMeButton = callMeButton;
        this.skipButton = skipButton;
    }

    @NonNull
    public static VerifyUserMdnBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the new view tree comes back unattached, and
        // the root's layout_ attributes have no parent to apply to, so the caller must add the
        // returned root itself.
        View root = inflater.inflate(R.layout.auth_verify_user_mdn, null, false);
        // The cast requires the layout's top element to be a LinearLayout, or it throws
        // ClassCastException; each lookup's type is inferred from the matching constructor
        // parameter.
        return new VerifyUserMdnBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_message),
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_code),
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_button),
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_resend_sms),
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_call_me),
                ViewBindings.findChildViewById(root, R.id.auth_verify_mdn_skip));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

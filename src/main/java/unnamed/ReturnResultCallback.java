/*
 * When the message box action fires, finishes the auth flow's activity with an intent holding the
 * entered e-mail and password. The result is set on the parent activity when one exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.AuthCallback;

public final class ReturnResultCallback implements GenericMessageBox.OnActionListener {
    public final AuthCallback authFlow;
    public final TrimmedString email;
    public final PasswordInputHolder passwordHolder;

    public ReturnResultCallback(AuthCallback authFlow, TrimmedString email, PasswordInputHolder passwordHolder) {
        this.authFlow = authFlow;
        this.email = email;
        this.passwordHolder = passwordHolder;
    }

    @Override // com.norveno.shared.interactBoxes.GenericMessageBox.OnActionListener
    public final void onAction() {
        Activity activity = this.authFlow.activity;
        Intent intent = new Intent("android.intent.extra.RETURN_RESULT");
        intent.putExtra("e-mail", this.email.toString());
        AppCompatEditText appCompatEditText = this.passwordHolder.passwordInput;
        // With no password input view the extra is null; otherwise the text is wrapped in
        // PasswordValue and stored as that object's toString.
        String password = appCompatEditText == null ? null : appCompatEditText.getText().toString();
        intent.putExtra("password", password != null ? new PasswordValue(password).toString() : null);
        // An embedded child activity hands its result to the parent, which is the one that returns
        // it.
        if (activity.getParent() == null) {
            // The result has to be set before finish, because finish delivers whatever result is
            // set at that moment. The code is RESULT_CANCELED in both branches.
            activity.setResult(Activity.RESULT_CANCELED, intent);
        } else {
            activity.getParent().setResult(Activity.RESULT_CANCELED, intent);
        }
        activity.finish();
    }
}

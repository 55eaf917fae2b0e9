/*
 * Adds a password field, taken from the inflated payload, to the generic message box and copies
 * every edit of it into newPassword. Observers of that LiveData read the current text without
 * holding the view. Because the listener is attached in onPayloadInflated, newPassword has no
 * value until the payload exists and the user types.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.norveno.shared.interactBoxes.InteractBoxDialog;
import com.cybemex.gizmoguard.widget.EnhancedInputPassword;
import com.cybemex.gizmopal.R;

/**
 * Box that asks for a new password after a sign-in with a temporary one. newPassword holds what is
 * typed in the payload's password field.
 */
public final class ResetPasswordMessageBox extends GenericMessageBox {
    public final MutableLiveData<String> newPassword = new MutableLiveData<>();

    public ResetPasswordMessageBox(Context context) {
        super(context);
    }

    @Override
    public void onPayloadInflated(@NonNull InteractBoxDialog dialog, @NonNull View child) {
        super.onPayloadInflated(dialog, child);
        // The payload layout must contain a view with id password; otherwise findViewById returns
        // null and the next line throws.
        EnhancedInputPassword password = child.findViewById(R.id.password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts the whole current text, not the change; TextWatcher callbacks
                // come on the main thread, as setValue requires.
                newPassword.setValue(s.toString());
            }
        });
    }
}

package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.norveno.shared.widget.EnhancedInputPhoneNumber;

/**
 * Follows each edit of a phone number field: an emptied field loses its error, and the form's
 * transcoder the field is attached to is told.
 */
public final class ValidationTextWatcher implements TextWatcher {

    public final EnhancedInputPhoneNumber field;

    public ValidationTextWatcher(EnhancedInputPhoneNumber field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            field.setError((CharSequence) null);
        }
        if (field.transcoder != null) {
            field.transcoder.notifyStateChanged();
        }
    }
}

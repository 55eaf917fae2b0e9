package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cybemex.gizmopal.R;
import com.norveno.shared.interactBoxes.GenericMessageBox;

/**
 * The message box for a failed server call: the server's own message when it sent one, else the
 * generic "try again".
 */
public final class FailureDialogs {

    public static GenericMessageBox createFailureDialog(Context context, ApiResult2<?> result) {
        GenericMessageBox box = new GenericMessageBox(context);
        box.setTitleTextRes(R.string.error_generic_title);
        String message = result == null ? null : result.getErrorMessage();
        if (TextUtils.isEmpty(message)) {
            box.setMessageTextRes(R.string.general_error_try_again);
        } else {
            box.messageFormat = message;
        }
        if (result != null) {
            Logger2.warn("failure dialog for " + result.errorToString());
        }
        return box;
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cybemex.gizmopal.R;

/**
 * Builds the error dialog for a failed request: the server's message when it sent one, the
 * generic error text otherwise.
 */
public final class ErrorDialogFactory {
    private ErrorDialogFactory() {
    }

    public static AlertDialogBuilder create(Context context, ApiResult2<?> response) {
        AlertDialogBuilder builder = AlertDialogBuilder.create(context);
        builder.setTitleRes(R.string.error_generic_title);
        String message = response == null ? null : response.getErrorMessage();
        if (TextUtils.isEmpty(message)) {
            builder.setMessageRes(R.string.error_generic);
        } else {
            builder.setMessage(message);
        }
        builder.setPositiveRes(R.string.btn_ok);
        return builder;
    }
}

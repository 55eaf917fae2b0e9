/*
 * Handles the result of a password change. On success, it sets a primary action on the given
 * message box and shows it. On a 400 error with code ERR-G1002, it shows a separate error box on
 * the current activity. Every other error goes to ErrorDialogHandler's default handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import java.net.HttpURLConnection;

public final class PasswordChangeCallback extends ErrorDialogHandler {
    public final GenericMessageBox dialog;

    public PasswordChangeCallback(Context context, GenericMessageBox dialog) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object result) {
        Void voidResult = (Void) result;
        GenericMessageBox box = this.dialog;
        box.primaryAction = new ActionClickListener(box, 1);
        box.show2();
    }

    @Override
    public final void onError(ApiResult2 error) {
        if (error.matchStatus(HttpURLConnection.HTTP_BAD_REQUEST, "ERR-G1002", new String[0])) {
            // The new box is owned by the tracked current Activity, not by the context this
            // callback was built with.
            Activity ctx = GizmoApp.activityTracker.currentActivity;
            GenericMessageBox newBox = new GenericMessageBox(ctx);
            // The error box cannot be dismissed by touching outside it.
            newBox.cancelableOnTouchOutside = false;
            newBox.setTitleText("Error");
            newBox.messageFormat = "Invalid new password";
            newBox.primaryButtonTextRes = 0;
            newBox.primaryAction = null;
            newBox.show2();
        } else {
            super.onError(error);
        }
    }
}

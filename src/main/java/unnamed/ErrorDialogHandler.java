/*
 * Base listener for API results that turns outcomes into dialogs and log entries; it is abstract,
 * so concrete listeners extend it. onError shows a failure dialog on the stored context, onLoading
 * shows a session-expired prompt on the current activity, and onFinish does nothing by default.
 * The two static helpers stand on their own: one shows a retry-or-sign-off dialog, and the other
 * flattens an unmanaged response into a silently logged exception.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

public abstract class ErrorDialogHandler<S> implements ResultListener<S> {
    public final Context context;

    public ErrorDialogHandler(Context context) {
        this.context = context;
    }

    /**
     * The primary button retries through the given callback and the secondary button signs off.
     * The dialog is built on whichever activity the tracker currently records.
     */
    public static void showRetryDialog(DispatchingCallback2 retryCallback) {
        GenericMessageBox dialog = CommonDialogs.warmServerFailureDialog(GizmoApp.activityTracker.currentActivity);
        dialog.primaryAction = new RetryClickListener(retryCallback);
        dialog.secondaryAction = new SignOffCallback();
        dialog.show2();
    }

    /**
     * The text is chosen in priority order: first a system exception's message (or its toString
     * when the message is null), then the raw payload when reason and message are both empty, and
     * otherwise a fixed fallback sentence.
     */
    public static void logUnmanagedResponse(@Nullable ApiResult2<?> result) {
        SpannableString spannableString;
        if (result == null) {
            return;
        }
        String errorReason = result.getErrorReason();
        String errorMessage = result.getErrorMessage();
        if (result.systemException != null) {
            String exceptionMessage = result.systemException.getMessage();
            spannableString = new SpannableString(exceptionMessage != null ? exceptionMessage : result.systemException.toString());
        } else if (TextUtils.isEmpty(errorReason) && TextUtils.isEmpty(errorMessage)) {
            spannableString = TextUtils.isEmpty(result.getErrorPayload()) ? new SpannableString("An unexpected error occurred!") : new SpannableString(result.getErrorPayload());
        } else {
            String reason = "";
            // A null message or reason becomes empty text, so this branch needs only one of the
            // two to be present.
            if (errorMessage == null) {
                errorMessage = "";
            }
            String header = errorMessage + "\n\n";
            if (errorReason != null) {
                reason = errorReason;
            }
            // Example: message "Timeout" and reason "Busy" give Timeout, two newlines, Busy,
            // newline. The first newline is at index 7, so the bold span runs from index 9 to the
            // end and covers the reason and its trailing newline.
            String text = header + reason + "\n";
            spannableString = new SpannableString(text);
            // Bold style for the part after the message and its blank line
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf("\n") + 2, text.length(), 0);
        }
        // Only the plain text reaches the log, wrapped in a new Exception; the span styling is not
        // carried over.
        Logger2.logSilently(new Exception(spannableString.toString()), "silentlyLog UnmanagedResponse: ");
    }

    @Override
    public void onError(ApiResult2<?> result) {
        Context context = this.context;
        // With no context, no dialog is shown and nothing else is done with the error.
        if (context != null) {
            GenericMessageBox dialog = FailureDialogs.createFailureDialog(context, result);
            dialog.failureListener = new DelegatingCallback3(this, 14);
            dialog.show2();
        }
    }

    public void onFinish() {
    }

    @Override
    public void onLoading() {
        // Shows a session-expired dialog on the current activity. Touching outside it does not
        // cancel it, and its message comes from a string resource with no format arguments.
        Activity activity = GizmoApp.activityTracker.currentActivity;
        GenericMessageBox dialog = new GenericMessageBox(activity);
        dialog.cancelableOnTouchOutside = false;
        dialog.setTitleText("Your session has expired!");
        dialog.messageTextRes = R.string.please_renew_authentication;
        dialog.messageArgs = null;
        dialog.primaryButtonTextRes = 0;
        dialog.primaryButtonArgs = null;
        dialog.failureListener = new CallbackAdapter(10);
        dialog.show2();
    }
}

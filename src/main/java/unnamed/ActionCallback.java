/*
 * Runs one of several button actions from a generic message box, chosen by the action code given
 * at construction. The target is cast to a different type in each case, so the caller must pair
 * each code with a matching target, or the cast fails when the button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.LandingActivity;
import com.cybemex.gizmoguard.flow.message.RecordActivity;

public final class ActionCallback implements GenericMessageBox.OnActionListener {
    public final int action;
    public final Object target;

    public ActionCallback(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAction() {
        switch (this.action) {
            case 0:
                // Code 0 shows the forgot-password dialog over the target activity.
                ForgotPasswordDialog.create((Activity) this.target, null).show();
                return;
            case 1: {
                LandingActivity activity = (LandingActivity) this.target;
                // Code 1 signs out off the main thread; the 6 is passed on to the runnable.
                AppUtils.executeAsync(new SignOutRunnable(activity, 6));
                return;
            }
            case 2:
                ((BitmapCallback2) this.target).onBitmap(null);
                return;
            case 3:
                ((PermissionRequester) this.target).getActivity().finish();
                return;
            case 4:
                ((RecordActivity) this.target).finish();
                return;
            default: {
                // Every code other than 0 to 4 treats the target as a Context and opens the app
                // settings.
                Context context = (Context) this.target;
                CommonDialogs.openAppSettings(context);
                return;
            }
        }
    }
}

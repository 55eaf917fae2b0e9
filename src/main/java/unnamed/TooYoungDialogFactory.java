package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

public final class TooYoungDialogFactory {
    public static GenericMessageBox createTooYoungDialog(Activity ctx) {
        GenericMessageBox dialog = new GenericMessageBox(ctx);
        // Tapping outside does not close this dialog; the failure action is an
        // ActivityDialogAction with mode 1 on the same activity.
        dialog.cancelableOnTouchOutside = false;
        dialog.titleRes = R.string.action_create_too_young_title;
        dialog.titleText = null;
        dialog.messageRes = R.string.action_create_too_young;
        dialog.messageText = null;
        dialog.buttonTextRes = 0;
        dialog.buttonText = null;
        dialog.failListener = new ActivityDialogAction(ctx, 1);
        return dialog;
    }
}

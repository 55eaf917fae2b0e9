/*
 * Builds a message box telling the user they are too young; it cannot be dismissed by touching
 * outside it, takes its title and message from string resources, and binds its failure listener to
 * the activity.
 */
package unnamed;

import android.app.Activity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

public final class TooYoungDialogFactory {
    public static GenericMessageBox createTooYoungDialog(Activity ctx) {
        GenericMessageBox dialog = new GenericMessageBox(ctx);
        dialog.cancelableOnTouchOutside = false;
        dialog.titleTextRes = R.string.action_create_too_young_title;
        dialog.titleText = null;
        dialog.messageTextRes = R.string.action_create_too_young;
        dialog.messageArgs = null;
        dialog.primaryButtonTextRes = 0;
        dialog.primaryButtonArgs = null;
        dialog.failureListener = new ActivityDialogAction(ctx, 1);
        return dialog;
    }
}

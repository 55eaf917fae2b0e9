/*
 * Builds message boxes with the check_changes_before_back title, description and discard-button
 * text. The two variants differ only in how the primary button's action is wired: one through a
 * Matchable, the other through a Void callback. Neither sets a secondary button or any format
 * arguments.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

public final class CheckChangesDialogs
{
    public static GenericMessageBox createDiscardChangesDialog(final Context context, final Matchable matchable) {
        final GenericMessageBox genericMessageBox = new GenericMessageBox(context);
        genericMessageBox.titleTextRes = R.string.check_changes_before_back_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageTextRes = R.string.check_changes_before_back_description;
        genericMessageBox.messageArgs = null;
        genericMessageBox.primaryButtonTextRes = R.string.check_changes_before_back_discard;
        genericMessageBox.primaryButtonArgs = null;
        // The 3 is the mode code given to DialogActionListener2 along with the matchable.
        genericMessageBox.primaryAction = new DialogActionListener2(matchable, 3);
        return genericMessageBox;
    }
    
    public static GenericMessageBox createDiscardChangesDialogWithCallback(final Context context, @NonNull final BitmapCallback2<Void> bitmapCallback2) {
        final GenericMessageBox genericMessageBox = new GenericMessageBox(context);
        genericMessageBox.titleTextRes = R.string.check_changes_before_back_title;
        genericMessageBox.titleArgs = null;
        genericMessageBox.messageTextRes = R.string.check_changes_before_back_description;
        genericMessageBox.messageArgs = null;
        // setPrimaryButton sets the button text and its action in one call; here the
        // ActionCallback gets mode code 2.
        genericMessageBox.setPrimaryButton(R.string.check_changes_before_back_discard, new ActionCallback(bitmapCallback2, 2));
        return genericMessageBox;
    }
}

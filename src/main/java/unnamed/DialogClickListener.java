/*
 * One click listener serves three unrelated dialogs. type chooses the action, and first and second
 * hold the objects that action casts and uses. Type 0 closes the PIN creation dialog and its
 * screen, type 1 closes a dialog and then runs an operation, and any other type opens a privacy
 * entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.flow.main.security_pin.DialogCreateCodePin;
import com.cybemex.gizmoguard.flow.terms_and_privacy.PrivacyDynamicActivity;
import com.norveno.shared.interactBoxes.InteractBoxDialog;

public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs; first and second are its arguments.
    public final int type;
    public final Object first;
    public final Object second;

    public DialogClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DialogCreateCodePin dialogCreateCodePin = (DialogCreateCodePin) this.first;
                AlertDialog alertDialog = (AlertDialog) this.second;
                DismissCallback dismissCallback = DialogCreateCodePin.dismissCallback;
                alertDialog.dismiss();
                dialogCreateCodePin.finish();
                // The shared dismiss callback is notified only when the PIN flow was left
                // unfinished; a completed flow closes without it.
                if (!dialogCreateCodePin.completed) {
                    DialogCreateCodePin.dismissCallback.onResult(true);
                    DialogCreateCodePin.dismissCallback.onDismiss();
                    return;
                }
                return;
            case 1:
                InteractBoxDialog interactBoxDialog = (InteractBoxDialog) this.first;
                // The operation runs after the dialog is already closed.
                BaseOperation operation = (BaseOperation) this.second;
                interactBoxDialog.dismiss();
                operation.execute();
                return;
            // Every type other than 0 and 1 lands here, so first and second must be the adapter
            // and the privacy item, or the casts throw.
            default:
                PrivacyDynamicAdapter privacyDynamicAdapter = (PrivacyDynamicAdapter) this.first;
                PrivacyItem entry = (PrivacyItem) this.second;
                // Nothing happens unless the adapter has a click listener set.
                if (privacyDynamicAdapter.clickListener != null) {
                    // Opens from the activity the application tracker records as current, not from
                    // the clicked view's context.
                    Activity activity = GizmoApp.activityTracker.currentActivity;
                    Uri uri = entry.link;
                    // An entry with a link opens that link; one without shows its title and
                    // content in the privacy activity.
                    if (uri != null) {
                        LinkOpener.open(activity, uri.toString());
                        return;
                    } else {
                        Intent intent = new Intent(activity, PrivacyDynamicActivity.class);
                        intent.putExtra("Title", entry.title);
                        intent.putExtra("Content", entry.content);
                        activity.startActivity(intent);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}

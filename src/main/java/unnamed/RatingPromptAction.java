/*
 * Replaces the currently held rating dialog with a follow-up dialog when the user confirms. The
 * new dialog is stored in RatingDialogHolder so the next dismissAndClear can close it.
 */
package unnamed;

import android.content.Context;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;

public final class RatingPromptAction implements GenericMessageBox.OnActionListener {
    public final WeakReference weakContext;
    public final String key;

    public RatingPromptAction(WeakReference weakReference, String str) {
        this.weakContext = weakReference;
        this.key = str;
    }

    @Override
    public final void onAction() {
        // Closes the current dialog before RatingDialogHolder.dialog is replaced with the new one.
        RatingDialogHolder.dismissAndClear();
        WeakReference weakReference = this.weakContext;
        // The context is held weakly, so it is null if it has already been collected.
        Context context = (Context) weakReference.get();
        ProceedDialog proceedDialog = new ProceedDialog(R.layout.layout_rating_enjoying_yes, context);
        // The presenter and the listener both get the same prompt key, and the presenter reuses
        // the same weak context reference.
        proceedDialog.presenter = new RatingProductCallback(weakReference, this.key);
        proceedDialog.listener = new DialogActionListener2(this.key, 4);
        RatingDialogHolder.dialog = proceedDialog;
        proceedDialog.show();
    }
}

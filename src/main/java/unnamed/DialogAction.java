/*
 * Message box action with two behaviours chosen by kind, taking its two objects by position. Kind
 * 0 expects an AuthLandingSignInActivity and an Intent, and starts that intent from the activity.
 * Any other kind expects a WeakReference to a context and a string. It closes the current rating
 * dialog and opens a new one with the enjoying-no layout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.flow.authentication.AuthLandingSignInActivity;
import com.cybemex.gizmoguard.flow.product_rating.RatingDialogListener;
import com.cybemex.gizmopal.R;

import java.lang.ref.WeakReference;

public final class DialogAction implements GenericMessageBox.OnActionListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onAction() {
        int i = kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                AuthLandingSignInActivity authLandingSignInActivity = (AuthLandingSignInActivity) first;
                Intent intent = (Intent) second;
                int code = AuthLandingSignInActivity.requestCode;
                authLandingSignInActivity.startActivity(intent);
                return;
            default:
                WeakReference weakReference = (WeakReference) first;
                String str = (String) second;
                RatingDialogHolder.dismissAndClear();
                // weakReference.get() returns null once the referent has been collected, and that
                // null would go straight to the dialog constructor.
                ProductRatingDialog dialog = new ProductRatingDialog(R.layout.layout_rating_enjoying_no, (Context) weakReference.get());
                // listener and ratingModel each get their own RatingDialogListener, built from the
                // same reference and string.
                dialog.listener = new RatingDialogListener(weakReference, str);
                dialog.ratingModel = new RatingDialogListener(weakReference, str);
                // Storing the dialog in RatingDialogHolder lets a later dismissAndClear close it.
                RatingDialogHolder.dialog = dialog;
                dialog.show();
                return;
        }
    }
}

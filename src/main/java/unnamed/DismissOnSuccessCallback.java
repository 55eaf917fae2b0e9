/*
 * Dismisses the given dialog whenever onSuccess is called, whatever the result; the activity is
 * handed to the ErrorDialogHandler superclass.
 */
package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class DismissOnSuccessCallback extends ErrorDialogHandler {
   private final Dialog dialog;

   public DismissOnSuccessCallback(FragmentActivity activity, Dialog dialog) {
      super(activity);
      this.dialog = dialog;
   }

   @Override
   public final void onSuccess(Object result) {
      dialog.dismiss();
   }
}

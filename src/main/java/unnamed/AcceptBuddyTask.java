/*
 * Accepts a pending buddy request in the background and reports the outcome when done.
 * doInBackground returns null without calling the server when no GPALS token exists; otherwise it
 * stores the response and returns its success flag. onPostExecute maps null to the loading
 * callback, false to the error callback plus TabsActivity's errorShown flag, and true to the
 * success callback, after which it dismisses and clears the activity's held dialog. The response
 * field is written in doInBackground and read in onPostExecute, so onPostExecute must run after
 * it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import com.cybemex.gizmoguard.api.GPALS.GPALSResponse;
import com.cybemex.gizmoguard.api.GPALS.GPALS_ApiSingleResponseBody;
import com.cybemex.gizmoguard.api.GPALS.GPALS_LIB;
import com.cybemex.gizmoguard.flow.main.tabsCradle.TabsActivity;

public final class AcceptBuddyTask implements AsyncWork {

   public final BuddyRequest request;
   public final ErrorDialogHandler callback;

   public GPALSResponse<GPALS_ApiSingleResponseBody.AcceptBuddyRequest> response;


   public AcceptBuddyTask (BuddyRequest request, ErrorDialogHandler callback) {
      this.request = request;
      this.callback = callback;
   }

   @Override
   public final void onPostExecute (Object obj) {

      final Boolean success = (Boolean) obj;
      final ErrorDialogHandler callback = this.callback;

      if (success == null) {
         callback.onLoading ();

      } else if (!success.booleanValue ()) {
         callback.onError (response);
         TabsActivity.instance.errorShown = true;

      } else {
         callback.onSuccess (response);
         GenericMessageDialog buddySetupDialog = TabsActivity.instance.dialogHolder;
         if (buddySetupDialog != null) {
            AppCompatDialog dialog = buddySetupDialog.dialog;
            if (dialog != null) {
               dialog.dismiss ();
            }
            TabsActivity.instance.dialogHolder = null;
         }
      }
   }

   @Override
   public final Object doInBackground () {

      if (TokenSessionManager.getGpalsToken () == null) {
         return null;
      }

      this.response = GPALS_LIB.acceptBuddyRequest (this.request.deviceId, this.request.contactId);

      return this.response.isSuccess ();
   }
}

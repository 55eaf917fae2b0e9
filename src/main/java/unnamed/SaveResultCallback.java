/*
 * Handles the result of saving an alert time. A null error counts as success and refreshes the
 * fragment's adapter. A real error shows a short yellow toast with the save-failed message, but
 * only if the fragment is still added, not detached and has a context.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

public final class SaveResultCallback extends ErrorObserver {

   public final AlertsAdapterCallback fragmentHolder;


   public SaveResultCallback (AlertsAdapterCallback fragmentHolder, FragmentActivity activity) {
      super (activity);
      this.fragmentHolder = fragmentHolder;
   }

   @Override
   public final void onError (Throwable error) {

      AlertsAdapterCallback holder = this.fragmentHolder;

      if (error == null) {
         holder.fragment.adapter.notifyDataSetChanged ();
         return;
      }

      Fragment parent = holder.fragment;
      Fragment self = holder.fragment;

      // These checks keep the toast from being built without a context.
      if (! parent.isAdded () || self.isDetached () || self.getContext () == null) {
         return;
      }

      final GenericMessageDialog messageDialog = AppToast.create (self.getContext (), ToastStyle.Yellow);
      messageDialog.messageResId = R.string.alert_time_save_failed;
      messageDialog.messageArgs = null;
      messageDialog.setShortDuration ();
      messageDialog.show ();
   }
}

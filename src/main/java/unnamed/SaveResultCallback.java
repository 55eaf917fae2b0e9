package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmopal.R;

/**
 * Error observer for a save: refreshes the list on success and shows a short yellow toast on
 * failure.
 */
public final class SaveResultCallback extends ErrorObserver {

   public final ListOwner fragmentHolder;


   public SaveResultCallback (ListOwner fragmentHolder, FragmentActivity activity) {
      super (activity);
      this.fragmentHolder = fragmentHolder;
   }

   @Override
   public final void onError (Throwable error) {

      ListOwner holder = this.fragmentHolder;

      // A null error means the save succeeded, so the list is only refreshed.
      if (error == null) {
         holder.fragment.adapter.notifyDataSetChanged ();
         return;
      }

      Fragment parent = holder.fragment;
      Fragment self = holder.fragment;

      // The toast needs the context of an attached fragment; when the fragment is gone the failure
      // is dropped.
      if (! parent.isAdded () || self.isDetached () || self.getContext () == null) {
         return;
      }

      final GenericMessageDialog messageDialog = AppToast.create (self.getContext (), ToastStyle.Yellow);
      messageDialog.messageRes = R.string.alert_time_save_failed;
      messageDialog.customText = null;
      messageDialog.setShortDuration ();
      messageDialog.show4 ();
   }
}

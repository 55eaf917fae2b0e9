/*
 * Reacts to the server's answer after one contact row is removed from a device's contact list. On
 * full success it may queue a tracking task and, for an emergency contact, hands the first stored
 * contact to a background task. It then drops the row at the saved adapter position, recounts
 * enabled rows to set edit mode and refreshes every row. Otherwise it shows a failure dialog. The
 * view model's contact book and its adapter's item list and edit flag are the state it shares.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cybemex.gizmoguard.api.GPALS.GPALSNotificationResponse;
import com.cybemex.gizmoguard.db.entity.ContactEntity;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the result of removing a contact. On success it updates the list and adapter, and in
 * every case it ends by redrawing the section.
 */
public final class BuddyRequestRemoveCallback extends ContactTouchResults.ResponseCallback {
   public final ContactViewModel viewModel;
   public final ContactEntity contact;
   public final Context context;
   public final int position;
   /**
    * Taken from the constructor's isFromEnabledCountry argument; after a success it alone decides
    * whether buddy requests are fetched again for the removed contact's device.
    */
   public final boolean sendConfirmation;

   public BuddyRequestRemoveCallback(ContactViewModel deviceViewModel, FragmentActivity activity, ContactEntity phoneContact, int adapterPosition, boolean isFromEnabledCountry, Context context) {
      super(activity);
      this.viewModel = deviceViewModel;
      this.contact = phoneContact;
      this.position = adapterPosition;
      this.sendConfirmation = isFromEnabledCountry;
      this.context = context;
   }

   @Override
   public final void onSuccess(Object result) {
      // A non-null result of any other type makes this cast throw ClassCastException.
      ContactTouchResults.ResponseCallback.ResponseResult response = (ContactTouchResults.ResponseCallback.ResponseResult) result;
      ContactViewModel model = this.viewModel;
      // A null response skips both branches but still redraws the section.
      if (response != null) {
         if (response.isAllSuccess()) {
            if (PrivacyEventTracker.isEnabled()) {
               AppUtils.executeAsync(new DispatchRunnable6(this, 5));
            }

            if (this.contact.isEmergencyContact()) {
               AbstractList contacts = model.contactBook;
               // Only the first stored contact is passed on. A null or empty list passes null.
               ContactEntity firstContact = contacts == null || contacts.isEmpty() ? null : (ContactEntity) contacts.get(0);
               CommonUtils.runAsyncTask(new DeviceTask3(firstContact, null));
            }

            KidContactAdapter adapter = model.adapter;
            ArrayList items = adapter.items;
            // The position was captured when the callback was built, so it is checked against the
            // current size. An out-of-range index, such as 5 on a 3-item list, skips the removal,
            // but the recount and refresh below still run.
            if (this.position < items.size() && this.position >= 0) {
               items.remove(this.position);
               adapter.notifyItemRemoved(this.position);
            }

            // Counts the enabled rows left after the removal; for rows [enabled, disabled] the
            // count ends at 1.
            Iterator iterator = adapter.items.iterator();

            int increment;
            int enabledCount;
            for(enabledCount = 0; iterator.hasNext(); enabledCount += increment) {
               if (((KidContactItemRow)iterator.next()).enabled) {
                  increment = 1;
               } else {
                  increment = 0;
               }
            }

            // Leaves edit mode when no enabled rows remain. Nothing here turns it back on.
            if (enabledCount == 0) {
               adapter.editMode = false;
            }

            // Marks each remaining row as changed so every row redraws with the possibly updated
            // edit flag.
            for(int index = 0; index < items.size(); ++index) {
               adapter.notifyItemChanged(index);
            }

            if (this.sendConfirmation) {
               BuddyRequestSender.retrieveBuddyRequests(this.contact.getDeviceId(), true);
            } else {
               Logger2.debug("cannot retrieve buddy requests because contact is null");
            }
         } else {
            // Only the first entry's response is read. Both branches show the same dialog; only a
            // response that is null or has no timeout failure is also logged.
            GPALSNotificationResponse notificationResponse = ((ContactTouchResults.ResponseCallback.ResponseEntry) response.get(0)).second;
            Context context = this.context;
            if (notificationResponse != null && notificationResponse.hasTimeoutFailure()) {
               FailureDialogs.createFailureDialog(context, null).show2();
            } else {
               ErrorDialogHandler.logUnmanagedResponse(notificationResponse);
               FailureDialogs.createFailureDialog(context, null).show2();
            }
         }
      }

      model.updateSectionUi();
   }
}

/*
 * One Observer class serves several LiveData streams. The type value chosen at construction
 * selects which target class the stored object is cast to and how each emitted value is handled.
 * The handlers start a pending product-rating prompt, update device battery controls, refresh a
 * contact book, bind medical device data, rebuild contact rows and refresh history caregiver
 * access. The first constructor always sets type 4; the second takes any type and uses the default
 * branch for values not matched by a case.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.db.entity.ContactBook;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmoguard.flow.product_rating.ProductRatingTracker;
import com.cybemex.gizmopal.R;

import java.util.List;

public final class ObserverDispatcher2 implements Observer {
    /**
     * Must agree with the runtime class of target, because each case casts target without
     * checking.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                DashboardTabFragment dashboardTabFragment = (DashboardTabFragment) this.target;
                Integer num = (Integer) obj;
                // The prompt fires only when a product is pending and the emitted index equals the
                // fragment's kidIndex; any other value is ignored.
                if (dashboardTabFragment.pendingRatingProduct == null || num == null || num.intValue() != dashboardTabFragment.kidIndex) {
                    return;
                }
                String str = dashboardTabFragment.pendingRatingProduct.first;
                // Clearing the pending product before prompting makes the prompt fire at most once
                // per pending product.
                dashboardTabFragment.pendingRatingProduct = null;
                ProductRatingTracker.getInstance().promptRating(dashboardTabFragment.getContext(), str);
                return;
            case 1:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                DeviceBatteryStatus deviceBatteryStatus = (DeviceBatteryStatus) obj;
                if (deviceBatteryStatus != null) {
                    boolean z = deviceBatteryStatus.batteryPowered;
                    deviceSettingsFragment.updateTurnOffButton(z);
                    // The turn-off button is updated on every non-null status, but the warning
                    // appears only when the device is not battery powered and a warning is still
                    // pending.
                    if (!z && deviceSettingsFragment.warningPending) {
                        String str2 = deviceSettingsFragment.getString(R.string.device_settings_turn_off_warning_title) + "\n" + deviceSettingsFragment.getString(R.string.device_settings_turn_off_warning_message);
                        GenericMessageDialog genericMessageDialog = AppToast.create(deviceSettingsFragment.getContext(), ToastStyle.Yellow);
                        genericMessageDialog.messageText = str2;
                        // The warning toast stays for 5000 ms, and clearing warningPending keeps
                        // later updates from showing it again.
                        genericMessageDialog.setDuration(5000L);
                        genericMessageDialog.show();
                        deviceSettingsFragment.warningPending = false;
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                // The emitted book is stored on the view model first, then passed to
                // setContactBook.
                contactViewModel.contactBook = (ContactBook) obj;
                contactViewModel.setContactBook(contactViewModel.contactBook);
                return;
            case 3:
                ((KidMedicalFragment) this.target).bindDevice((DeviceData) obj);
                return;
            case 4:
                ManageContactsFragment.ContactsLiveData contactsLiveData = (ManageContactsFragment.ContactsLiveData) this.target;
                List list = (List) obj;
                // The emitted list is not used; the rows are rebuilt from the live data's own
                // caregivers and kids fields, and publishing them notifies its observers.
                contactsLiveData.setValue(ManageContactsFragment.buildContactRows(contactsLiveData.caregivers, contactsLiveData.kids));
                return;
            // Handles every type not matched above, including 5 and higher.
            default:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                // A null entity clears the adapter's caregiver access, and a non-null one sets it
                // from the entity; both paths rebuild the history items.
                if (deviceEntity == null) {
                    HistoryAdapter adapter = notificationsFragment.adapter;
                    Context context = notificationsFragment.getContext();
                    adapter.caregiverAccess = null;
                    adapter.rebuildItems(context);
                    return;
                } else {
                    HistoryAdapter adapter = notificationsFragment.adapter;
                    DeviceAccess userDeviceAccess = deviceEntity.getUserDeviceAccess();
                    Context context = notificationsFragment.getContext();
                    adapter.caregiverAccess = userDeviceAccess;
                    adapter.rebuildItems(context);
                    return;
                }
        }
    }

    public ObserverDispatcher2(ManageContactsFragment manageContactsFragment, ManageContactsFragment.ContactsLiveData contactsLiveData) {
        this.type = 4;
        this.target = contactsLiveData;
    }

    public ObserverDispatcher2(NavigableFragment navigableFragment, int i) {
        this.type = i;
        this.target = navigableFragment;
    }
}

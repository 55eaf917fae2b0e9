package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norveno.shared.interactBoxes.GenericMessageBox;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;

/**
 * Runs one of two actions chosen by caseIndex: 0 handles a device menu delete, and any other value
 * hands a caregiver profile and its contacts to the contacts screen's removal. The three Object fields are cast per
 * case, so a mismatched type throws ClassCastException.
 */
public final class ActionTask implements GenericMessageBox.OnActionListener {
    public final int caseIndex;

    public final Object target;

    public final Object firstArg;

    public final Object secondArg;

    public ActionTask(Object obj, int i, Object obj2, Object obj3) {
        this.caseIndex = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void onAction() {
        switch (this.caseIndex) {
            case 0:
                KidDeviceFragmentOwner deviceCallback = (KidDeviceFragmentOwner) this.target;
                // Throws if target is null, before any other work.
                deviceCallback.getClass();
                // Only the delete menu item acts; any other view id does nothing.
                if (((View) this.firstArg).getId() == R.id.menu_delete) {
                    DeviceListAdapter.DeviceItem deviceItem = (DeviceListAdapter.DeviceItem) this.secondArg;
                    DeviceData deviceData = deviceItem.pair.second;
                    String str = deviceItem.pair.first;
                    // A missing device data or id ends the case without dissociating.
                    String deviceId = deviceData == null ? null : deviceData.getDevice().getId();
                    if (deviceId != null) {
                        FragmentActivity activity = deviceCallback.fragment.getActivity();
                        // The kid is fetched from the data store by the device id, and the
                        // dissociation keeps the kid profile.
                        new KidDissociationHandler(KidDissociationHandler.DissociateOption.DISSOCIATE_KEEP_PROFILE, activity, GizmoApp.getDataStore().getKidByDeviceId(deviceId), new DeviceRemoveCallback(deviceCallback, activity, str)).dissociate();
                        return;
                    }
                    return;
                }
                return;
            default:
                ManageContactsFragment.ContactCallbacks profileHandler = (ManageContactsFragment.ContactCallbacks) this.target;
                profileHandler.removeCaregiver((CaregiverProfileEntity) this.firstArg, (ArrayList) this.secondArg);
                return;
        }
    }
}

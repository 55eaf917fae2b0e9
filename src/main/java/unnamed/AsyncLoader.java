/*
 * Runs as a Runnable that picks its work by kind and reads the target's fields directly. For kind
 * 0 it fills a KidContactMap from the repository's sorted kids and then posts it to the fragment's
 * adapter. All repository reads happen in run, and only the adapter update is posted to the main
 * thread.
 */
package unnamed;

import androidx.core.util.Pair;

import com.norveno.shared.helpers.DeviceAccess;
import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.db.entity.device.DeviceEntity;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.manage_contacts.EditBuddiesAccessFragment;

/**
 * Loads a screen's data off the main thread and hands it over on the main thread. Kind 0: the
 * kids' watches of {@link EditBuddiesAccessFragment}, each with the caregiver's access on it.
 */
public final class AsyncLoader implements Runnable {
    public final Object target;
    public final int kind;

    public AsyncLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EditBuddiesAccessFragment fragment = (EditBuddiesAccessFragment) target;
                // Read once for the whole loop; when it is null, every kid gets no access and the
                // Other relationship.
                CaregiverProfileEntity caregiver = fragment.caregiverProfile;
                KidContactMap map = new KidContactMap();
                for (KidData kid : GizmoApp.getRepository().getSortedKids()) {
                    DeviceEntity device = kid.getFirstLinkedDevice();
                    // A kid whose first linked device is null is left out of the map entirely.
                    if (device == null) {
                        continue;
                    }
                    DeviceAccess access = caregiver == null ? null
                            : GizmoApp.getRepository().getDeviceAccess(caregiver.getId(), device.getId());
                    ContactRelationship relationship = caregiver == null ? null : kid.getRelationshipToCaregiver(caregiver.getId());
                    // A missing access becomes DeviceAccess.getNone() and a missing relationship
                    // becomes ContactRelationship.Other, so each pair handed to the adapter has
                    // two non-null values.
                    map.put(kid, new Pair<>(access == null ? DeviceAccess.getNone() : new DeviceAccess(access),
                            relationship == null ? ContactRelationship.Other : relationship));
                }
                // fragment.adapter is read when the lambda runs on the main thread, not when it is
                // posted.
                AppUtils.postToMainThread(() -> fragment.adapter.setContacts(map));
                break;
            }
            // Any kind other than 0 does nothing.
            default:
                break;
        }
    }
}

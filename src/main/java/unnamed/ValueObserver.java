/*
 * One Observer class serves four targets, and kind picks how each emitted value is applied to
 * target. Kind 0 sorts a kid list into FamilyRepository, kind 1 passes device data to
 * DeviceSettingsFragment, and kind 2 refreshes the invitation badge on KidHeaderBarFragment. Any
 * other kind rebuilds contact rows on the contacts live data.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cybemex.gizmoguard.db.entity.account.AccountProfile;
import com.cybemex.gizmoguard.db.entity.device.DeviceData;
import com.cybemex.gizmoguard.db.entity.kid.KidData;
import com.cybemex.gizmoguard.flow.main.dashboard_and_kids.KidHeaderBarFragment;
import com.cybemex.gizmoguard.flow.manage_contacts.ManageContactsFragment;

import java.util.ArrayList;
import java.util.List;

public final class ValueObserver implements Observer {
    // Selects which handler onChanged applies to target
    public final int kind;

    public final Object target;

    /**
     * The fragment argument is not stored. This constructor always sets kind 3, which is handled
     * by the default branch.
     */
    public ValueObserver(ManageContactsFragment manageContactsFragment, ManageContactsFragment.ContactsLiveData contactRowsData) {
        this.kind = 3;
        this.target = contactRowsData;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                FamilyRepository familyRepository = (FamilyRepository) obj2;
                List list = (List) obj;
                // A null list becomes an empty ArrayList rather than being sorted.
                familyRepository.kidsLiveData.setValue(list == null ? new ArrayList<>() : KidData.sortWearersByDisplayOrder(list));
                return;
            case 1:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) obj2;
                deviceSettingsFragment.setDeviceData((DeviceData) obj);
                return;
            case 2:
                KidHeaderBarFragment kidHeaderBarFragment = (KidHeaderBarFragment) obj2;
                AccountProfile accountProfile = (AccountProfile) obj;
                // A missing account or profile sets the count to 0. In every case the badge is
                // then redrawn with the fragment's current unreadCount.
                if (accountProfile != null) {
                    if (accountProfile.getProfile() != null) {
                        kidHeaderBarFragment.invitationCount = accountProfile.getProfile().getCountInvitation();
                    } else {
                        kidHeaderBarFragment.invitationCount = 0;
                    }
                } else {
                    kidHeaderBarFragment.invitationCount = 0;
                }
                kidHeaderBarFragment.updateCountBadge(kidHeaderBarFragment.unreadCount);
                return;
            // Handles kind 3 and any kind outside 0 to 2.
            default:
                ManageContactsFragment.ContactsLiveData contactRowsData = (ManageContactsFragment.ContactsLiveData) obj2;
                // Stores the emitted list as caregivers before building rows, so the rows combine
                // the new caregivers with the kids already held.
                contactRowsData.setValue(ManageContactsFragment.buildContactRows(contactRowsData.caregivers = (List) obj, contactRowsData.kids));
                return;
        }
    }

    /**
     * The target must match the cast its kind uses in onChanged, or the first emission throws
     * ClassCastException.
     */
    public ValueObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

/*
 * Orders ContactsAdapter.CaregiverGroup items for display relative to one caregiver profile fixed
 * at construction.
 */
package unnamed;

import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;
import com.cybemex.gizmoguard.flow.manage_contacts.ContactsAdapter;

import java.util.Comparator;

public final class CaregiverNameComparator implements Comparator {
    public final CaregiverProfileEntity caregiver;

    public CaregiverNameComparator(CaregiverProfileEntity caregiverProfileEntity) {
        this.caregiver = caregiverProfileEntity;
    }

    // The caregiver's own entry sorts first, the others by name with missing names first
    @Override
    public final int compare(Object left, Object right) {
        // The casts require every element to be a CaregiverGroup; any other type throws
        // ClassCastException.
        ContactsAdapter.CaregiverGroup first = (ContactsAdapter.CaregiverGroup) left;
        ContactsAdapter.CaregiverGroup second = (ContactsAdapter.CaregiverGroup) right;
        if (this.caregiver.haveTheSamePhoneNumber(first.profile)) {
            return -1;
        }
        if (this.caregiver.haveTheSamePhoneNumber(second.profile)) {
            return 1;
        }
        String name = first.profile.getName();
        String name2 = second.profile.getName();
        if (name == null && name2 == null) {
            return 0;
        }
        if (name == null) {
            return -1;
        }
        if (name2 == null) {
            return 1;
        }
        // compareToIgnoreCase compares case-folded characters, so "anna" and "Anna" give 0 and
        // "bob" sorts after "Alice".
        return name.compareToIgnoreCase(name2);
    }
}

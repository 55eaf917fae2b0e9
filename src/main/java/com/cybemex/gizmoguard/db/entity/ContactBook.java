/*
 * Keeps a device's contact list as an ArrayList of ContactBookItem that refuses null and
 * field-identical entries on add. Static helpers work out how many contact slots are left against
 * a limit, where a negative limit means unlimited. Instance helpers find entries by slot id,
 * caregiver id, emergency flag or phone number, and sortByMeThenRoleThenId orders the list through
 * the static comparator. findEntryByPhoneNumber also reads the app's current profile, so its
 * result depends on who is logged in.
 */
package com.cybemex.gizmoguard.db.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionLevel;
import unnamed.PhoneNumber;

public class ContactBook extends ArrayList<ContactBookItem> {

    public ContactBook() {
    }

    public ContactBook(int initialCapacity) {
        super(initialCapacity);
    }

    public ContactBook(List<ContactBookItem> fillCollection) {
        super(fillCollection);
    }
    public ContactBook(ContactBookItem fillCollection) {
        super(Collections.singletonList(fillCollection));
    }

    /**
     * A negative maxContacts is never full; otherwise, for example, used 5 of max 5 leaves 0 and
     * used 6 of max 5 leaves -1, and both count as full.
     */
    public static boolean isFull(int usedContacts, int maxContacts) {
        if (maxContacts < 0) return false;
        return availableContactCount(usedContacts, maxContacts) <= 0;
    }

    /**
     * A negative or Integer.MAX_VALUE limit returns fixed text instead of the string resource;
     * otherwise the remaining count is clamped at zero, so used 7 of max 5 shows 0 of 5.
     */
    public static String getFormattedLabelContactAvailable(Context context, int usedContacts, int maxContacts) {
        if (maxContacts < 0 || maxContacts == Integer.MAX_VALUE) {
            return "Unlimited Contacts Available";
        }

        return context.getString(R.string.contact_available_count,
                Math.max(0, availableContactCount(usedContacts, maxContacts)),
                maxContacts
        );
    }

    /**
     * May be negative when more contacts are used than allowed; callers clamp or compare against
     * zero.
     */
    private static int availableContactCount(int usedContacts, int maxContacts) {
        return maxContacts - usedContacts;
    }

    @Nullable
    public ContactBookItem getContactZero() {
        // Returns the first contact in list order whose id parses below 1, so "0", "-3" and "abc"
        // all qualify.
        for (ContactBookItem contact : this) {
            // ids that are not numbers count as slot 0
            int slot;
            try {
                slot = Integer.parseInt(contact.getId());
            } catch (NumberFormatException e) {
                slot = 0;
            }
            if (slot < 1) {
                return contact;
            }
        }
        return null;
    }

    /**
     * The first contact flagged as emergency wins; "0" is returned when none is flagged.
     */
    public String getEmergencyContactId() {
        for (ContactBookItem contact : this) {
            if (contact.isEmergencyContact()) {
                return contact.getId();
            }
        }
        return "0";
    }

    public static int compareByMeThenRoleThenId(String loggedInCaregiverId, ContactBookItem c1, ContactBookItem c2) {
        return compareForSort(loggedInCaregiverId, c1, c2);
    }

    /**
     * Puts the logged-in caregiver at Top
     * after them, sort by role then by id
     * @param loggedInCaregiverId id of the logged-in caregiver
     * @param c1 contact1
     * @param c2 contact2
     * @return comparison for sorting
     */
    private static int compareForSort(String loggedInCaregiverId, ContactBookItem c1, ContactBookItem c2) {
        // Null entries sort after all non-null ones.
        if (c1 == null && c2 == null) {
            return 0;
        }

        if (c2 == null) {
            return -1;
        } else if (c1 == null) {
            return 1;
        }

        // get the logged in user first
        if (c1.matchUID(loggedInCaregiverId)) { return -1; }
        if (c2.matchUID(loggedInCaregiverId)) { return 1; }

        PermissionLevel lhs = c1.getDeviceAccess().get_role();
        PermissionLevel rhs = c2.getDeviceAccess().get_role();

        // Operands are swapped, so roles sort in reverse of PermissionLevel's natural order.
        int roleResult = rhs.compareTo(lhs);
        if (roleResult != 0) { return roleResult; }

        // Ids compare as strings in reverse order, so ids "2" and "10" sort as "2" then "10",
        // because "2" is greater than "10" as text.
        return c2.getId().compareTo(c1.getId());
    }

    @Nullable
    public static ContactEntity findEntryByCaregiver(String caregiverId, @Nullable List<ContactEntity> contacts) {
        // Returns null for an empty id or an empty or missing list; otherwise the first contact
        // that ProfileEntity.matchUID accepts.
        if (TextUtils.isEmpty(caregiverId) || contacts == null || contacts.isEmpty()) {
            return null;
        }
        for (ContactEntity contact : contacts) {
            if (ProfileEntity.matchUID(contact.getCaregiverId(), caregiverId)) {
                return contact;
            }
        }

        return null;
    }
    public void sortByMeThenRoleThenId(@Nullable String loggedInCaregiverId) {
        // Sorts this list in place with ArrayList.sort.
        sort((left, right) -> compareByMeThenRoleThenId(loggedInCaregiverId, left, right));
    }

    // ============== convenience FIND calls

    @Nullable
    public ContactEntity findEntryByCaregiver(String caregiverId) {
        // Unlike the static overload, this matches caregiverId by exact content, and the result is
        // the ContactBookItem typed as its parent.
        if (TextUtils.isEmpty(caregiverId)) { return null; }
        for (ContactBookItem contact : this) {
            if (contact.getCaregiverId().contentEquals(caregiverId)) { return contact; }
        }
        return null;
    }

    /**
     * Find the contact based on phone number
     * @param phNumber phone number to match
     * @return null, if not found; contact, otherwise
     */
    @Nullable
    public ContactBookItem findEntryByPhoneNumber(PhoneNumber phNumber) {
        if (phNumber != null) {
            // A contact also matches when it belongs to the logged-in profile and the number
            // equals that profile's number, which covers an entry whose own phone number is null
            // or different.
            ProfileEntity owner = GizmoApp.instance.currentProfile;

            for (ContactBookItem contact : this) {
                String contactCaregiverId = contact.getCaregiverId();
                PhoneNumber contactMDN = contact.getPhoneNumber();

                if (contactMDN != null && PhoneNumber.samePhoneNumber(phNumber, contactMDN)) {
                    return contact;
                } else if (owner != null && owner.getId().contentEquals(contactCaregiverId) &&
                        PhoneNumber.samePhoneNumber(phNumber, owner.getPhoneNumber())) {
                    return contact;
                }
            }
        }
        return null;
    }

    /**
     * Both copy methods return a new list holding the same item references, so changing the list
     * leaves the book alone, but the items are shared.
     */
    public List<ContactEntity> getAllContainers() {
        List<ContactEntity> returningCollection = new ArrayList<ContactEntity>(size());
        returningCollection.addAll(this);
        return returningCollection;
    }

    public List<ContactEntity> getAsContactContainers() {
        List<ContactEntity> returningCollection = new ArrayList<ContactEntity>(size());
        returningCollection.addAll(this);
        return returningCollection;
    }


    // == convenience methods

    @Override
    public boolean add(ContactBookItem newEntry) {
        // Returns false for null or for an entry field-identical to an existing one; the list-copy
        // and single-item constructors fill the list without this check.
        if (newEntry == null) return false;

        // check to see it by itself isn't enough
        if (containsEntry(newEntry)) return false;

        return super.add(newEntry);
    }

    /**
     * Linear scan using ContactBookItem.areIdentical rather than equals.
     */
    private boolean containsEntry(ContactBookItem newEntry) {
        for (ContactBookItem entry : this) {
            if (ContactBookItem.areIdentical(entry, newEntry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * are at least one of them a caregiver?
     */
    public boolean atLeastOneOfThemHasRoleCaregiver() {
        for (ContactBookItem contact : this) {
            if (contact.getDeviceAccess().get_role().isCaregiver()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the record id, not the caregiver id, and removes only the first match.
     */
    public void removeEntry(String uid) {
        if (TextUtils.isEmpty(uid)) return;

        ContactEntity contactToRemove = null;
        for (ContactBookItem contact : this) {
            if (contact.matchUID(uid)) {
                contactToRemove = contact;
                break;
            }
        }

        if (contactToRemove != null) {
            remove(contactToRemove);
        }
    }

    public boolean hasEmergencyContact() {
        for (ContactBookItem contact : this) {
            if (contact.isEmergencyContact()) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Builds a display row for a kid's contact by combining a caregiver profile's phone number, name
 * and picture key with the contact's role, id, acceptance and assignment. The profile comes from
 * the caregiver passed in or, when none is given, from the signed-in account. create logs and
 * returns null when no usable profile is found.
 */
package unnamed;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmoguard.db.entity.ContactEntity;
import com.cybemex.gizmoguard.db.entity.ProfileEntity;
import com.cybemex.gizmoguard.db.entity.caregiver.CaregiverProfileEntity;

public final class KidContactItemRow {
    public PermissionLevel role;
    public PhoneNumber phoneNumber;
    public String name;
    public PictureKey pictureKey;
    public String contactId;
    public boolean accepted;
    public DeviceType assignment;
    /**
     * Not set by create, so it stays false until a caller changes it.
     */
    public boolean enabled;
    public boolean selected;

    /**
     * An explicit caregiver is used as is, without checking it against the contact's caregiver id.
     */
    public static KidContactItemRow create(ContactEntity contactEntity, boolean selected, CaregiverProfileEntity caregiverProfileEntity) {
        ProfileEntity profileEntity;
        if (caregiverProfileEntity != null) {
            profileEntity = caregiverProfileEntity;
        } else {
            // Without an explicit caregiver, the signed-in user's profile is used.
            ProfileEntity currentProfile = GizmoApp.session.accountProfile;
            // A signed-in profile whose UID does not match the contact's caregiver id makes create
            // return null. A null signed-in profile is not rejected here and falls through to the
            // null check below.
            if (currentProfile != null && !currentProfile.matchUID(contactEntity.getCaregiverId())) {
                boolean loggingEnabled = Logger2.enabled;
                Logger2.Holder.instance.log(LogPriority.WTF, "/!\\", "KidContactAdapter.ItemDataRow : caregiver doesn't exist!!!", null);
                return null;
            }
            profileEntity = currentProfile;
        }
        // Reached with null only when no caregiver was passed and no account is signed in.
        if (profileEntity == null) {
            boolean loggingEnabled = Logger2.enabled;
            Logger2.Holder.instance.log(LogPriority.WTF, "/!\\", "KidContactAdapter.ItemDataRow : caregiver can't be null!", null);
            return null;
        }
        KidContactItemRow kidContactItemRow = new KidContactItemRow();
        kidContactItemRow.phoneNumber = profileEntity.getPhoneNumber();
        kidContactItemRow.name = profileEntity.getName();
        kidContactItemRow.pictureKey = profileEntity.getPictureKey();
        kidContactItemRow.selected = selected;
        kidContactItemRow.role = contactEntity.getDeviceAccess().get_role();
        contactEntity.getRelationship();
        kidContactItemRow.contactId = contactEntity.getId();
        kidContactItemRow.accepted = contactEntity.isAccepted();
        kidContactItemRow.assignment = contactEntity.getAssignment();
        return kidContactItemRow;
    }
}

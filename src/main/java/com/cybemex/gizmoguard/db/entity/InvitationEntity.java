/*
 * Caches invitations as Room rows in "invitations". Each row is built from an API invitation by
 * flattening its child, user, caregiver and child-device parts into flat fields. The caregiver
 * type string is turned into a PermissionLevel by the static mapper, which getRoleFromType calls
 * with the stored type.
 */
package com.cybemex.gizmoguard.db.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.cybemex.gizmoguard.api.GCS.GCS_ApiResponseBody;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import unnamed.PermissionLevel;

@Entity(tableName = "invitations", indices = {@Index("userKey")})
@Getter
@Setter
@NoArgsConstructor
public class InvitationEntity {

    // These values match, ignoring case, the "parent" and "secondary" strings that
    // roleFromCaregiverTypeInNotification maps to Guardian and Caregiver.
    public static final String TYPE_SECONDARY = "Secondary";
    public static final String TYPE_PARENT = "Parent";
    // Lombok accessors are turned off for this field and userKey, so Room and callers use the
    // public fields directly.
    @PrimaryKey(autoGenerate = true)
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public int dbKey;

    // Both constructors leave this at "USER", and the index on it serves lookups by this column.
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    public String userKey = "USER";

    //child
    private String childId;
    private String childName;

    //user
    private String userId;
    private String userName;

    //caregiverId
    private String caregiverId;
    private String type;
    private String relationship;
    private String invitation_status;
    private boolean invitation_can_decline;

    //invitedDevice
    private String deviceId;
    private String deviceMdn;

    // invitation_status comes from the caregiver's invitation value, while invitation_can_decline
    // and deviceMdn come from the child device.
    public InvitationEntity(GCS_ApiResponseBody.InvitationList.Invitation data) {
        childId = data.get_child().get_childId();
        childName = data.get_child().get_childName();


        userId = data.get_user().get_userId();
        userName = data.get_user().get_userName();

        caregiverId = data.get_caregiver().get_caregiverId();
        type = data.get_caregiver().get_type();
        relationship = data.get_caregiver().get_relationship();
        invitation_status = data.get_caregiver().get_invitation();
        invitation_can_decline = data.get_childDevice().is_invitation_can_decline();

        deviceId = data.get_childDevice().get_deviceId();
        deviceMdn = data.get_childDevice().get_deviceMDM();
    }

    // The match ignores case, so "Parent" gives Guardian and "CONTACT" gives Buddy. Any other
    // value gives Unknown.
    public static PermissionLevel roleFromCaregiverTypeInNotification(@Nullable String typeInNotification) {
        // TextUtils.isEmpty is true for both null and "", so either one falls through to Unknown.
        if (!TextUtils.isEmpty(typeInNotification)) {
            if (typeInNotification.equalsIgnoreCase("parent")) {
                return PermissionLevel.Guardian;
            } else if (typeInNotification.equalsIgnoreCase("secondary")) {
                return PermissionLevel.Caregiver;
            } else if (typeInNotification.equalsIgnoreCase("contact")) {
                return PermissionLevel.Buddy;
            }
        }
        return PermissionLevel.Unknown;
    }

    public PermissionLevel getRoleFromType() {
        return InvitationEntity.roleFromCaregiverTypeInNotification(type);
    }
}

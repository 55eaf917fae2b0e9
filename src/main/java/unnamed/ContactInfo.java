package unnamed;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.DeviceAccess;

import java.io.Serializable;

import lombok.Generated;

public class ContactInfo implements Serializable {
    @SerializedName("contact_class")
    String contactClass;
    @SerializedName("child_id")
    String childId;
    @SerializedName("contact_id")
    int contactId;
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("is_emergency_contact")
    Boolean emergencyContactFlag;
    @SerializedName("gcs_caregiver_id")
    String gcsCaregiverId;
    @SerializedName("gcs_device_id")
    String gcsDeviceId;
    @SerializedName("mdn")
    String mdn;
    @SerializedName("name")
    String name;
    @SerializedName("is_paired")
    Boolean paired;
    @SerializedName("pending_action")
    String pendingAction;
    @SerializedName("pending_state")
    Boolean pendingState;
    @SerializedName("permissions")
    ContactPermissions permissions;
    @SerializedName("relationship")
    String relationship;
    @SerializedName("user_id")
    String userId;

    public ContactInfo(int contactId, String gcsId, ContactRelationship relationship, DeviceAccess access) {
        this.contactId = contactId;
        this.userId = null;
        this.deviceId = null;
        this.childId = null;
        this.gcsCaregiverId = gcsId;
        this.name = null;
        this.mdn = null;
        this.emergencyContactFlag = false;
        this.relationship = relationship == null ? null : relationship.displayValue();
        this.contactClass = null;
        this.permissions = new ContactPermissions(access);
        this.pendingState = null;
        this.pendingAction = null;
        this.paired = null;
    }

    public final DeviceType getParsedContactClass() {
        return DeviceType.fromValueString(contactClass);
    }

    @Generated
    public final String getChildId() {
        return this.childId;
    }

    @Generated
    public final String getGcsCaregiverId() {
        return this.gcsCaregiverId;
    }

    @Generated
    public final String getGcsDeviceId() {
        return this.gcsDeviceId;
    }

    @Generated
    public final ContactPermissions getPermissions() {
        return this.permissions;
    }

    public final ContactRelationship getRelationshipType() {
        return ContactRelationship.valueFrom(relationship);
    }

    public final String getContactIdString() {
        return String.valueOf(this.contactId);
    }

    @Generated
    public final String getPendingAction() {
        return this.pendingAction;
    }

    @Generated
    public final String getMdn() {
        return this.mdn;
    }

    @Generated
    public final String getName() {
        return this.name;
    }

    public final boolean isNotPending() {
        Boolean pending = this.pendingState;
        return pending == null || !pending;
    }

    public final Boolean getEmergencyContact() {
        return this.emergencyContactFlag;
    }
}

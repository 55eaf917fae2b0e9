package unnamed;

import com.google.gson.annotations.SerializedName;
import com.norveno.shared.helpers.DeviceAccess;

import java.io.Serializable;

/**
 * The "permissions" object of a contact on the wire. A role maps onto the flags: Guardian gets
 * all five, Caregiver gets call, locate and sms, Buddy gets call and sms, Caller gets call only,
 * and None or Unknown gets nothing.
 */
public final class ContactPermissions implements Serializable {
    @SerializedName("call") boolean call;
    @SerializedName("locate") boolean locate;
    @SerializedName("sms") boolean sms;
    @SerializedName("contacts") boolean contacts;
    @SerializedName("settings") boolean settings;
    @SerializedName("alert_location") boolean alertLocation;
    @SerializedName("alert_activity") boolean alertActivity;
    @SerializedName("auto_answer") boolean autoAnswer;
    @SerializedName("video_calling") boolean videoCalling;

    public ContactPermissions(DeviceAccess access) {
        PermissionLevel role = access.get_role();
        call = !role.isNoneOrUnknown();
        locate = access.hasParentRole() || access.hasCaregiverRole();
        sms = locate || access.hasBuddyRole();
        contacts = settings = access.hasParentRole();
        alertLocation = access.is_additionalPermissionForCaregiver_LocationAlerts();
        alertActivity = access.is_additionalPermissionForCaregiver_ActivityAlerts();
        autoAnswer = access.is_additionalPermissionForCaregiver_AutoAnswer();
        videoCalling = access.is_additionalPermissionForCaregiver_VideoCalling();
    }

    /**
     * The role is read back in the order the flags nest: contacts and settings make a Guardian,
     * locate a Caregiver, sms a Buddy and call alone a Caller.
     */
    public DeviceAccess getValue() {
        PermissionLevel role;
        if (!call) role = PermissionLevel.None;
        else if (contacts && settings) role = PermissionLevel.Guardian;
        else if (locate) role = PermissionLevel.Caregiver;
        else if (sms) role = PermissionLevel.Buddy;
        else role = PermissionLevel.Caller;
        return new DeviceAccess(role, alertLocation, alertActivity, false, autoAnswer, videoCalling);
    }
}

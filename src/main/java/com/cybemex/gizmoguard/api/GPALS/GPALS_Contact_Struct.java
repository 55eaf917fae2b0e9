/*
 * Gson-mapped contact record exchanged with the server, carrying ids, name, number, relationship
 * text and a nested permission block. The nested permissions class turns a DeviceAccess into
 * separate call, locate, sms, contacts and settings flags plus the add-on alert flags.
 * instantiateAsDeviceAccess maps those flags back to a role. The constructors build that block
 * from a DeviceAccess and store the relationship as its display value.
 */
package com.cybemex.gizmoguard.api.GPALS;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cybemex.gizmoguard.core.DeviceAccess;

import java.io.Serializable;

import unnamed.ContactRelationship;

public class GPALS_Contact_Struct implements Serializable {
    @SerializedName("pending_action") public String _pending_action;
    @SerializedName("contact_id") public int _contact_id;
    @SerializedName("gcs_caregiver_id") public String _gcs_caregiver_id;
    @SerializedName("name") public String _name;
    @SerializedName("mdn") public String _mdn;
    @SerializedName("relationship") public String _relationship;
    @SerializedName("contact_class") public String _contact_class;
    @SerializedName("is_emergency_contact") public boolean _emergencyContact;
    @SerializedName("permissions") public GPALS_Contact_Struct_permissions _permissions;

    /**
     * True only when pending_action is non-empty and exactly "add"; null or an empty string gives
     * false without reaching contentEquals.
     */
    public boolean is_ADD_PendingAction() { return !TextUtils.isEmpty(_pending_action) && _pending_action.contentEquals("add"); }

    public static class GPALS_Contact_Struct_permissions {
        @SerializedName("call") public boolean _call;
        @SerializedName("locate") public boolean _locate;
        @SerializedName("sms") public boolean _sms;
        /**
         * Both are assigned together in the constructor and are true only for Guardian;
         * instantiateAsDeviceAccess needs both set to restore a Guardian.
         */
        @SerializedName("contacts") public final boolean _contacts;
        @SerializedName("settings") public final boolean _settings;
        @Deprecated @SerializedName("alert_status") public boolean _alert_status;
        @SerializedName("alert_location") public boolean _alert_location;
        @SerializedName("alert_activity") public boolean _alert_activity;
        @SerializedName("auto_answer") public boolean _auto_answer;


        public boolean is_auto_answer() { return _auto_answer;  }

        /**
         * Role mapping: call is granted for every role except None and Unknown, locate for
         * Guardian and Caregiver, sms additionally for GizmoBuddy, and contacts and settings for
         * Guardian only. Example: Caregiver gives call, locate and sms true and contacts and
         * settings false. The four add-on flags are copied as stored on access, which must not be
         * null.
         */
        public GPALS_Contact_Struct_permissions (DeviceAccess access) {
            _call    = access.get_role() != DeviceAccess.Role.None && access.get_role() != DeviceAccess.Role.Unknown;
            _locate  = access.hasParentRole() || access.hasCaregiverRole();
            _sms     = access.hasParentRole() || access.hasCaregiverRole() || access.hasGizmoBuddyRole();
            _contacts= _settings = access.get_role() == DeviceAccess.Role.Guardian;

            _alert_location = access.is_additionalPermissionForCaregiver_LocationAlerts();
            _alert_activity = access.is_additionalPermissionForCaregiver_ActivityAlerts();
            _alert_status   = access.is_additionalPermissionForCaregiver_StatusAlerts();
            _auto_answer = access.is_additionalPermissionForCaregiver_AutoAnswer();
        }

        /**
         * Checks run in order, and the first match wins. Without call the result is None. Settings
         * plus contacts gives Guardian, and locate plus sms gives Caregiver, both keeping the
         * alert and auto-answer flags. sms alone gives GizmoBuddy, and anything else gives Buddy.
         * Example: a Buddy's flags are call only, so every check fails and Buddy is returned.
         * Unknown produces call false and so comes back as None.
         */
        public DeviceAccess instantiateAsDeviceAccess() {
            if (!_call) return new DeviceAccess(DeviceAccess.Role.None);

            if (_settings && _contacts) return new DeviceAccess(DeviceAccess.Role.Guardian, _alert_location, _alert_activity, _alert_status, _auto_answer);
            if (_locate && _sms)        return new DeviceAccess(DeviceAccess.Role.Caregiver, _alert_location, _alert_activity, _alert_status, _auto_answer);
            if (_sms)                   return new DeviceAccess(DeviceAccess.Role.GizmoBuddy);

            return new DeviceAccess(DeviceAccess.Role.Buddy);
        }

        public boolean is_alert_activity()  { return _alert_activity; }
        public boolean is_alert_location()  { return _alert_location; }
        @Deprecated public boolean is_alert_status() { return _alert_status; }
        public boolean is_call()            { return _call; }
        public boolean is_locate()          { return _locate; }
        public boolean is_sms()             { return _sms; }
    }

    public GPALS_Contact_Struct_permissions get_permissions() { return _permissions; }

    public String get_contact_class()     { return _contact_class; }
    public String get_gcs_caregiver_id()  { return _gcs_caregiver_id; }
    public String get_mdn()               { return _mdn; }
    public String get_name()              { return _name; }
    public String get_pending_action()    { return _pending_action; }
    public String get_relationship()      { return _relationship; }
    public boolean is_emergencyContact()  { return _emergencyContact; }

    public int get_contact_id()           { return _contact_id; }

    /**
     * Delegates to the four-argument constructor, then adds the display name and number.
     */
    public GPALS_Contact_Struct(int contact_id, String gcs_caregiver_id, ContactRelationship relationship, DeviceAccess access, String name, String mdn) {
        this(contact_id, gcs_caregiver_id, relationship, access);
        _name = name;
        _mdn = mdn;
    }

    /**
     * relationship and access must be non-null because both are dereferenced here. Name, number
     * and pending action stay null, and the emergency flag stays false.
     */
    public GPALS_Contact_Struct(int contact_id, String gcs_caregiver_id, ContactRelationship relationship, DeviceAccess access) {
        _contact_id = contact_id;
        _gcs_caregiver_id = gcs_caregiver_id;
        _relationship = relationship.displayValue();
        _permissions = new GPALS_Contact_Struct_permissions(access);
    }
}

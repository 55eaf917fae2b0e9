/*
 * Represents a permission level on a device as a Role plus four add-on flags for location,
 * activity and status alerts and auto-answer. setAccess clears those flags unless the role is
 * Caregiver or Guardian. Static helpers compare two accesses and decide which flags a role may
 * change on a given device model. As a Parcelable it writes the role name and three flags. The
 * status-alert flag is not parceled, so it is false after unparceling. Role supplies localized
 * display names through the application context.
 */
package com.cybemex.gizmoguard.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybemex.gizmoguard.GizmoApp;
import com.cybemex.gizmopal.R;

import java.util.Locale;

import unnamed.DeviceModel;

public class DeviceAccess implements Parcelable {
    public boolean _additionalPermissionForCaregiver_LocationAlerts;
    public boolean _additionalPermissionForCaregiver_ActivityAlerts;
    public boolean _additionalPermissionForCaregiver_StatusAlerts;
    public boolean _additionalPermissionForCaregiver_AutoAnswer;

    public Role _role;

    /**
     * Two nulls count as identical and one null does not. None and Unknown count as the same role.
     * Flags are compared only for Caregiver and Guardian, and status alerts are never compared.
     * Example: two Buddy accesses with different flags are still identical.
     */
    static public boolean areIdentical(@Nullable DeviceAccess a, @Nullable DeviceAccess b) {
        if (a == null && b == null)  return true;
        if (a == null || b == null)  return false;

        if (!hasSameRole(a._role, b._role)) return false;
        Role presumedRole = a.get_role();
        if (presumedRole == Role.Caregiver || presumedRole == Role.Guardian) {
            if (a.is_additionalPermissionForCaregiver_LocationAlerts() != b.is_additionalPermissionForCaregiver_LocationAlerts()) return false;
            if (a.is_additionalPermissionForCaregiver_ActivityAlerts() != b.is_additionalPermissionForCaregiver_ActivityAlerts()) return false;
            if (a.is_additionalPermissionForCaregiver_AutoAnswer() != b.is_additionalPermissionForCaregiver_AutoAnswer()) return false;
        }
        return true;
    }

    /**
     * Allowed only for Caregiver on a model outside VC100, VC110, SMART_LOCATOR and TRACKER.
     */
    static public boolean canSet_additionalPermissionForCaregiver_ActivityAlerts(@NonNull Role role, @NonNull DeviceModel model) {
        return role == Role.Caregiver && !model.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.SMART_LOCATOR, DeviceModel.TRACKER);
    }

    /**
     * True for Caregiver whatever the model.
     */
    static public boolean canSet_additionalPermissionForCaregiver_AutoAnswer(@NonNull Role role, @NonNull DeviceModel model) {
        return role == Role.Caregiver;
    }

    /**
     * Allowed for Caregiver on every model except VC100.
     */
    static public boolean canSet_additionalPermissionForCaregiver_LocationAlerts(@NonNull Role role, @NonNull DeviceModel model) {
        return role == Role.Caregiver && !model.belongsTo(DeviceModel.VC100);
    }

    /**
     * None and Unknown match each other, and every other role matches only itself.
     */
    static public boolean hasSameRole(Role a, Role b)   {
        return a == b ||
                a == Role.None    && b == Role.Unknown ||
                a == Role.Unknown && b == Role.None;
    }

    public Role get_role()   {
        return _role;
    }
    public boolean hasCaregiverRole() { return _role == Role.Caregiver; }
    public boolean hasGizmoBuddyRole() { return _role == Role.GizmoBuddy; }
    public boolean hasNoRole() { return _role == Role.None || _role == Role.Unknown; }
    public boolean hasParentRole() { return _role == Role.Guardian; }
    public boolean is_additionalPermissionForCaregiver_ActivityAlerts() {return  _additionalPermissionForCaregiver_ActivityAlerts;  }
    public boolean  is_additionalPermissionForCaregiver_AutoAnswer() { return _additionalPermissionForCaregiver_AutoAnswer; }
    public boolean is_additionalPermissionForCaregiver_LocationAlerts() { return _additionalPermissionForCaregiver_LocationAlerts; }
    @Deprecated public boolean is_additionalPermissionForCaregiver_StatusAlerts() { return  _additionalPermissionForCaregiver_StatusAlerts;}

    /**
     * Copies through the private setAccess, so the flags are masked again by the copied role. A
     * null source resets to None with all flags false.
     */
    public void setAccess(@Nullable DeviceAccess source) {
        if (source != null)
            setAccess(source._role,
                source._additionalPermissionForCaregiver_LocationAlerts, source._additionalPermissionForCaregiver_ActivityAlerts,
                source._additionalPermissionForCaregiver_StatusAlerts, source._additionalPermissionForCaregiver_AutoAnswer);
        else
            setAccess(Role.None);
    }

    /**
     * Requests every flag, so Caregiver and Guardian get all four add-ons and other roles end with
     * none.
     */
    public void setAccess(Role role) {
        setAccess(role,true,true,true, true);
    }

    // additional permissions only apply to caregivers and guardians
    private void setAccess(Role role, boolean locationAlerts, boolean activityAlerts, boolean statusAlerts, boolean autoAnswer) {
        // Example: role Buddy with locationAlerts true stores false, while role Caregiver with
        // locationAlerts true stores true.
        _role = role;
        _additionalPermissionForCaregiver_LocationAlerts = (role == Role.Caregiver || role == Role.Guardian) && locationAlerts;
        _additionalPermissionForCaregiver_ActivityAlerts = (role == Role.Caregiver || role == Role.Guardian) && activityAlerts;
        _additionalPermissionForCaregiver_StatusAlerts = (role == Role.Caregiver || role == Role.Guardian) && statusAlerts;
        _additionalPermissionForCaregiver_AutoAnswer = (role == Role.Caregiver || role == Role.Guardian) && autoAnswer;
    }

    /**
     * These setters write the flag directly without the role mask, so a non-Caregiver can end up
     * holding true.
     */
    public void set_additionalPermissionForCaregiver_ActivityAlerts(boolean value) { _additionalPermissionForCaregiver_ActivityAlerts = value; }
    public void set_additionalPermissionForCaregiver_AutoAnswer(boolean value)  {  _additionalPermissionForCaregiver_AutoAnswer = value; }
    public void set_additionalPermissionForCaregiver_LocationAlerts(boolean value) { _additionalPermissionForCaregiver_LocationAlerts = value; }
    @Deprecated public void set_additionalPermissionForCaregiver_StatusAlerts(boolean value) { _additionalPermissionForCaregiver_StatusAlerts = value; }


    /**
     * Only Caregiver gets the flag suffix, with "!" marking a flag that is off. Example: activity
     * off gives "Caregiver (Location !Activity Auto-Answer)".
     */
    @NonNull @Override public String toString() {
        String desc = String.format(Locale.getDefault(),"%s", _role);
        return _role == Role.Caregiver
                ? String.format(Locale.getDefault(), "%s (%sLocation %sActivity %sAuto-Answer)", desc,
                _additionalPermissionForCaregiver_LocationAlerts?"":"!",
                _additionalPermissionForCaregiver_ActivityAlerts?"":"!",
                _additionalPermissionForCaregiver_AutoAnswer?"":"!"
                )
                : desc;
    }


    // implement Parcelable
    @Override public int describeContents() { return 0; }
    /**
     * _role must be non-null because name() is called on it. The array order (location, activity,
     * auto-answer) and its length of three must match what the Parcel constructor reads back.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_role.name());
        dest.writeBooleanArray(new boolean[]{
            _additionalPermissionForCaregiver_LocationAlerts,
            _additionalPermissionForCaregiver_ActivityAlerts,
            _additionalPermissionForCaregiver_AutoAnswer
        });
    }

    /**
     * Guardian uses the two-argument constructor, which leaves resId at 0, while the other roles
     * leave resIdOwner and resIdGuardian at 0. getDisplayName reads only the id that was set.
     */
    public enum Role {
        Unknown     (R.string.permission_level_prompt),
        None        (R.string.permission_level_none),
        Buddy       (R.string.permission_level_buddy),
        GizmoBuddy  (R.string.permission_level_gizmobuddy),
        Caregiver   (R.string.permission_level_caregiver),
        Guardian    (R.string.permission_role_owner,R.string.permission_role_guardian);

        public int resId;
        public int resIdOwner;
        public int resIdGuardian;

        Role(int resId) { this.resId = resId; }
        Role(int resIdOwner, int resIdGuardian)   {
            this.resIdOwner = resIdOwner;
            this.resIdGuardian = resIdGuardian;
        }

        /**
         * Requires GizmoApp.application to be initialized. owner selects the owner or guardian
         * wording and matters only for Guardian.
         */
        public String getDisplayName(boolean owner)  {
            Context context = GizmoApp.application.getApplicationContext();

            return this != Guardian
                    ? context.getString(resId)
                    : owner
                        ? context.getString(resIdOwner)
                        : context.getString(resIdGuardian);
        }
    }

    // Constructors

    public DeviceAccess(@Nullable DeviceAccess source) { setAccess(source); }
    /**
     * The default is Unknown with every add-on flag false.
     */
    public DeviceAccess() { this(Role.Unknown); }
    public DeviceAccess(Role role) { setAccess(role); }

    /**
     * Flags passed here are masked by role like every setAccess path.
     */
    public DeviceAccess(Role role, boolean additionalPermissionForCaregiver_LocationAlerts, boolean  additionalPermissionForCaregiver_ActivityAlerts, boolean additionalPermissionForCaregiver_StatusAlerts, boolean additionalPermission_AutoAnswer) {
        setAccess(role, additionalPermissionForCaregiver_LocationAlerts, additionalPermissionForCaregiver_ActivityAlerts, additionalPermissionForCaregiver_StatusAlerts, additionalPermission_AutoAnswer);
    }

    /**
     * valueOf throws for a name that is not a Role. The status-alert flag is not read, so it stays
     * false.
     */
    public DeviceAccess(Parcel in) {
        _role = Role.valueOf(in.readString());

        // The length must equal the three flags written by writeToParcel.
        boolean[] booleanArray = new boolean[3];
        in.readBooleanArray(booleanArray);
        _additionalPermissionForCaregiver_LocationAlerts = booleanArray[0];
        _additionalPermissionForCaregiver_ActivityAlerts = booleanArray[1];
        _additionalPermissionForCaregiver_AutoAnswer = booleanArray[2];
    }

    // implement Parcelable
    public static final Creator<DeviceAccess> CREATOR = new Creator<DeviceAccess>() {
        @Override
        public DeviceAccess createFromParcel(Parcel in) {
            return new DeviceAccess(in);
        }

        @Override
        public DeviceAccess[] newArray(int size) {
            return new DeviceAccess[size];
        }
    };
}

/*
 * Holds one device role plus five caregiver feature flags, and moves them between the app's code
 * and Android Parcels. The constructors and setAccess overloads all end in the private setAccess,
 * which keeps a flag only when the role is Caregiver or Guardian. The single-flag setters and the
 * Parcel constructor write fields directly with no role check. The static canSet rules say which
 * flags a role may change on a given device model. areIdentical and areSimilar compare two
 * instances, and writeToParcel must write in the order the Parcel constructor reads: the role
 * name, then four booleans.
 */
package com.norveno.shared.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import unnamed.DeviceModel;
import unnamed.PermissionLevel;

public class DeviceAccess implements Parcelable {
    /**
     * Decides whether the flags below count: setAccess clears every flag unless this is Caregiver
     * or Guardian, and areIdentical and areSimilar compare flags only for those two roles.
     */
    PermissionLevel _role;
    /**
     * Stored at index 1 of the Parcel boolean array (Location 0, Activity 1, AutoAnswer 2,
     * VideoCalling 3).
     */
    boolean _additionalPermissionForCaregiver_ActivityAlerts;
    /**
     * Stored at index 2 of the Parcel boolean array.
     */
    boolean _additionalPermissionForCaregiver_AutoAnswer;
    /** Deprecated; not written to a Parcel. */
    boolean _additionalPermissionForCaregiver_StatusAlerts;

    /**
     * Stored at index 0 of the Parcel boolean array.
     */
    boolean _additionalPermissionForCaregiver_LocationAlerts;

    /**
     * Stored at index 3 of the Parcel boolean array.
     */
    boolean _additionalPermissionForCaregiver_VideoCalling;

    /**
     * Each of these four factories returns a new instance with every flag false; none of these
     * roles is Caregiver or Guardian, so setAccess would clear the flags anyway.
     */
    public static DeviceAccess getNone() {
        return new DeviceAccess(
                PermissionLevel.None, false, false, false, false,
                false);
    }

    public static DeviceAccess getUnknown() {
        return new DeviceAccess(
                PermissionLevel.Unknown, false, false, false, false,
                false);
    }

    public static DeviceAccess getBuddy() {
        return new DeviceAccess(
                PermissionLevel.Buddy, false, false, false, false,
                false);
    }

    public static DeviceAccess getCaller() {
        return new DeviceAccess(
                PermissionLevel.Caller, false, false, false, false,
                false);
    }

    /**
     * True only for the Caregiver role, and only when deviceModel.belongsTo(VC100) is false;
     * Guardian gets false here even though setAccess keeps this flag for Guardian.
     */
    public static boolean canSet_additionalPermissionForCaregiver_LocationAlerts(PermissionLevel role,
                                                                                 DeviceModel deviceModel) {
        return (role == PermissionLevel.Caregiver
                && !deviceModel.belongsTo(DeviceModel.VC100));
    }

    /**
     * Uses the same role check as the location rule, but returns false when deviceModel.belongsTo
     * reports any of the four listed models.
     */
    public static boolean canSet_additionalPermissionForCaregiver_ActivityAlerts(PermissionLevel role,
                                                                                 DeviceModel deviceModel) {
        return (role == PermissionLevel.Caregiver
                && !deviceModel.belongsTo(
                DeviceModel.VC100,
                DeviceModel.VC110,
                DeviceModel.SMART_LOCATOR,
                DeviceModel.TRACKER));
    }

    /**
     * Only the role is checked, so any deviceModel, including null, gives the same answer.
     */
    public static boolean canSet_additionalPermissionForCaregiver_AutoAnswer(PermissionLevel role, DeviceModel deviceModel) {
        return role == PermissionLevel.Caregiver;
    }

    /**
     * As with AutoAnswer, only the role decides the result.
     */
    public static boolean canSet_additionalPermissionForCaregiver_VideoCalling(PermissionLevel role,
                                                                               DeviceModel deviceModel) {
        return role == PermissionLevel.Caregiver;
    }

    /**
     * Default constructor.
     */
    public DeviceAccess() {
        // The default is Unknown with no flags, whereas setAccess(null) and the copy constructor
        // given null both yield None.
        setAccess(
                PermissionLevel.Unknown,
                false,
                false,
                false,
                false,
                false);
    }

    /**
     * The argument order is location, activity, status, autoAnswer, video, which differs from the
     * Parcel order; every flag is cleared unless the role is Caregiver or Guardian.
     */
    public DeviceAccess(PermissionLevel role,
                        boolean additionalPermissionForCaregiver_LocationAlerts,
                        boolean additionalPermissionForCaregiver_ActivityAlerts,
                        boolean additionalPermissionForCaregiver_StatusAlerts,
                        boolean additionalPermissionForCaregiver_AutoAnswer,
                        boolean additionalPermissionForCaregiver_VideoCalling) {
        setAccess(role,
                additionalPermissionForCaregiver_LocationAlerts,
                additionalPermissionForCaregiver_ActivityAlerts,
                additionalPermissionForCaregiver_StatusAlerts,
                additionalPermissionForCaregiver_AutoAnswer,
                additionalPermissionForCaregiver_VideoCalling
        );
    }

    /**
     * A null copy gives None with all flags false.
     */
    public DeviceAccess(@Nullable DeviceAccess copy) {
        setAccess(copy);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The flags are taken as stored, without the
     * Caregiver/Guardian check, and the status flag keeps Java's default of false.
     */
    private DeviceAccess(Parcel in) {
        // valueOf throws IllegalArgumentException if the written name is no longer a PermissionLevel
        // constant.
        _role = PermissionLevel.valueOf(in.readString());

        // The length must equal the four values written, because Parcel.readBooleanArray throws a
        // RuntimeException when the stored length differs from the array's.
        final boolean[] roleFlags = new boolean[4];
        in.readBooleanArray(roleFlags);

        this._additionalPermissionForCaregiver_LocationAlerts = roleFlags[0];
        this._additionalPermissionForCaregiver_ActivityAlerts = roleFlags[1];
        this._additionalPermissionForCaregiver_AutoAnswer = roleFlags[2];
        this._additionalPermissionForCaregiver_VideoCalling = roleFlags[3];
    }

    @Override
    public int describeContents() {
        // Nothing written is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The role is stored by enum name so that the constructor's valueOf can map it back;
        // reordering PermissionLevel constants keeps saved data readable, but renaming them does
        // not.
        dest.writeString(_role.name());
        // This order must stay in step with the index reads in the Parcel constructor.
        final boolean[] boolArray =
                {
                        this._additionalPermissionForCaregiver_LocationAlerts,
                        this._additionalPermissionForCaregiver_ActivityAlerts,
                        this._additionalPermissionForCaregiver_AutoAnswer,
                        this._additionalPermissionForCaregiver_VideoCalling
                };
        dest.writeBooleanArray(boolArray);
    }

    /**
     * Every constructor except the Parcel one ends here, so this role gate is where flags get
     * dropped. Example: (Buddy, true, true, true, true, true) stores Buddy with all five flags
     * false, while the same call with Caregiver keeps all five.
     */
    private void setAccess(PermissionLevel role, boolean additionalPermissionForCaregiver_LocationAlerts,
                           boolean additionalPermissionForCaregiver_ActivityAlerts,
                           boolean additionalPermissionForCaregiver_StatusAlerts,
                           boolean additionalPermissionForCaregiver_AutoAnswer,
                           boolean additionalPermissionForCaregiver_VideoCalling) {
        this._role = role;
        this._additionalPermissionForCaregiver_LocationAlerts =
                ((role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian)
                        && additionalPermissionForCaregiver_LocationAlerts);
        this._additionalPermissionForCaregiver_ActivityAlerts =
                ((role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian)
                        && additionalPermissionForCaregiver_ActivityAlerts);
        this._additionalPermissionForCaregiver_StatusAlerts =
                ((role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian)
                        && additionalPermissionForCaregiver_StatusAlerts);
        this._additionalPermissionForCaregiver_AutoAnswer =
                ((role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian)
                        && additionalPermissionForCaregiver_AutoAnswer);
        this._additionalPermissionForCaregiver_VideoCalling =
                ((role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian)
                        && additionalPermissionForCaregiver_VideoCalling);
    }

    public void setAccess(@Nullable DeviceAccess copy) {
        // Null resets to None, not to the Unknown that the default constructor uses.
        if (copy == null) {
            setAccess(
                    PermissionLevel.None,
                    false,
                    false,
                    false,
                    false,
                    false);
        } else {
            // Copying goes through the getters and reapplies the role gate, so flags that a setter
            // turned on for a non-caregiver copy are dropped here.
            setAccess(
                    copy.get_role(),
                    copy.is_additionalPermissionForCaregiver_LocationAlerts(),
                    copy.is_additionalPermissionForCaregiver_ActivityAlerts(),
                    copy.is_additionalPermissionForCaregiver_StatusAlerts(),
                    copy.is_additionalPermissionForCaregiver_AutoAnswer(),
                    copy.is_additionalPermissionForCaregiver_VideoCalling());
        }
    }

    /**
     * Grants every flag, and setAccess keeps them only for Caregiver or Guardian: setAccess(Buddy)
     * leaves all five false, while setAccess(Guardian) turns all five on.
     */
    public void setAccess(PermissionLevel role) {
        setAccess(role,
                true,
                true,
                true,
                true,
                true);
    }

    public PermissionLevel get_role() {
        return _role;
    }

    @Deprecated
    public boolean is_additionalPermissionForCaregiver_StatusAlerts() {
        return _additionalPermissionForCaregiver_StatusAlerts;
    }

    public boolean is_additionalPermissionForCaregiver_LocationAlerts() {
        return _additionalPermissionForCaregiver_LocationAlerts;
    }

    public boolean is_additionalPermissionForCaregiver_ActivityAlerts() {
        return _additionalPermissionForCaregiver_ActivityAlerts;
    }

    @Deprecated
    public void set_additionalPermissionForCaregiver_StatusAlerts(boolean perm) {
        this._additionalPermissionForCaregiver_StatusAlerts = perm;
    }

    /**
     * These setters write the field with no role check, so a flag can be true under any role;
     * areIdentical and areSimilar then ignore it, and setAccess(DeviceAccess) clears it on copy.
     */
    public void set_additionalPermissionForCaregiver_LocationAlerts(boolean perm) {
        this._additionalPermissionForCaregiver_LocationAlerts = perm;
    }

    public void set_additionalPermissionForCaregiver_ActivityAlerts(boolean perm) {
        this._additionalPermissionForCaregiver_ActivityAlerts = perm;
    }

    /**
     * Determines if the roles are the same, treating "None" and "Unknown" as equal.
     */
    private static boolean hasSameRole(PermissionLevel a, PermissionLevel b) {
        return (a == b)
                || (a == PermissionLevel.None && b == PermissionLevel.Unknown)
                || (a == PermissionLevel.Unknown && b == PermissionLevel.None);
    }

    /**
     * Tests if two DeviceAccess objects have identical data (roles and booleans).
     */
    public static boolean areIdentical(@Nullable DeviceAccess a, @Nullable DeviceAccess b) {
        if (a == null && b == null)
            return true;

        if (a == null || b == null)
            return false;

        // Roles must match exactly here, so None and Unknown differ, unlike in areSimilar.
        if (a._role != b._role)
            return false;

        // Flags are compared only for Caregiver and Guardian, and for any other role the flag
        // values do not matter. The status flag is not compared in either branch.
        if (a._role == PermissionLevel.Caregiver || a._role == PermissionLevel.Guardian) {
            if (a._additionalPermissionForCaregiver_LocationAlerts
                    != b._additionalPermissionForCaregiver_LocationAlerts)
                return false;

            if (a._additionalPermissionForCaregiver_ActivityAlerts
                    != b._additionalPermissionForCaregiver_ActivityAlerts)
                return false;

            if (a._additionalPermissionForCaregiver_AutoAnswer
                    != b._additionalPermissionForCaregiver_AutoAnswer)
                return false;

            if (a._additionalPermissionForCaregiver_VideoCalling
                    != b._additionalPermissionForCaregiver_VideoCalling)
                return false;
        }

        return true;
    }

    /**
     * Tests if two DeviceAccess objects have similar data (roles and booleans).
     */
    public static boolean areSimilar(@Nullable DeviceAccess a, @Nullable DeviceAccess b) {
        if (a == null && b == null)
            return true;

        if (a == null || b == null)
            return false;

        // None and Unknown count as the same role, and any other pair must be equal: None against
        // Unknown passes, None against Buddy returns false.
        if (!hasSameRole(a._role, b._role))
            return false;

        // a._role can be Caregiver or Guardian here only when b._role is the same, because
        // hasSameRole pairs only None with Unknown.
        if (a._role == PermissionLevel.Caregiver || a._role == PermissionLevel.Guardian) {
            if (a._additionalPermissionForCaregiver_LocationAlerts
                    != b._additionalPermissionForCaregiver_LocationAlerts)
                return false;

            if (a._additionalPermissionForCaregiver_ActivityAlerts
                    != b._additionalPermissionForCaregiver_ActivityAlerts)
                return false;

            if (a._additionalPermissionForCaregiver_AutoAnswer
                    != b._additionalPermissionForCaregiver_AutoAnswer)
                return false;

            if (a._additionalPermissionForCaregiver_VideoCalling
                    != b._additionalPermissionForCaregiver_VideoCalling)
                return false;
        }

        return true;
    }

    public boolean is_additionalPermissionForCaregiver_AutoAnswer() {
        return _additionalPermissionForCaregiver_AutoAnswer;
    }

    public void set_additionalPermissionForCaregiver_AutoAnswer(boolean perm) {
        this._additionalPermissionForCaregiver_AutoAnswer = perm;
    }

    public boolean is_additionalPermissionForCaregiver_VideoCalling() {
        return _additionalPermissionForCaregiver_VideoCalling;
    }

    public void set_additionalPermissionForCaregiver_VideoCalling(boolean perm) {
        this._additionalPermissionForCaregiver_VideoCalling = perm;
    }

    public boolean hasNoRoleOrUnknown() {
        // These role tests delegate to PermissionLevel, so _role must be non-null or they throw a
        // NullPointerException.
        return _role.isNoneOrUnknown();
    }

    public boolean hasCaregiverRole() {
        return _role.isCaregiver();
    }

    public boolean hasBuddyRole() {
        return _role.isBuddy();
    }

    public boolean hasParentRole() {
        return _role.isGuardian();
    }

    @NonNull
    @Override
    public String toString() {
        // NOT localized
        final String prefix = "";
        // The role text comes from the role's own toString, and only Caregiver adds the flag list.
        final String role = String.format(Locale.getDefault(), "%s", _role);
        if (_role == PermissionLevel.Caregiver) {
            // Each disabled flag gets a "!" prefix and each enabled one gets none, so Location on
            // with the rest off prints "(Location !Activity !Auto-Answer !VideoCalling)" after the
            // role. Guardian prints the role alone even when it holds flags.
            return String.format(Locale.getDefault(), "%s (%sLocation %sActivity %sAuto-Answer %sVideoCalling)",
                    role,
                    this._additionalPermissionForCaregiver_LocationAlerts ? prefix : "!",
                    this._additionalPermissionForCaregiver_ActivityAlerts ? prefix : "!",
                    this._additionalPermissionForCaregiver_AutoAnswer ? prefix : "!",
                    this._additionalPermissionForCaregiver_VideoCalling ? prefix : "!");
        }

        return role;
    }

    /**
     * Android uses this to rebuild instances, and createFromParcel delegates to the private Parcel
     * constructor.
     */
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

/*
 * Holds a user's role on a device plus four extra caregiver permission flags, and passes it
 * between Android components as a Parcelable. Every constructor except the Parcel one goes through
 * the private setAccess. That method keeps a flag true only when the role is Caregiver or
 * Guardian. The static areIdentical and areSimilar compare two instances, and the canSet helpers
 * say which flags a Caregiver may change for a given device model. writeToParcel and the Parcel
 * constructor must agree on field order.
 */
package com.norveno.shared.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import unnamed.DeviceModel;
import unnamed.PermissionLevel;

@Getter
@Setter
public class DeviceAccess
				implements Parcelable
{
	/**
	 * No setter is generated for the role, so changing it goes through setAccess or a constructor,
	 * and with them the flag filter.
	 */
	@Setter(AccessLevel.NONE)
	PermissionLevel				_role;
	/**
	 * The generated setters for these four flags write them directly, without the
	 * Caregiver-or-Guardian check that setAccess applies.
	 */
	boolean						_additionalPermissionForCaregiver_LocationAlerts;
	boolean						_additionalPermissionForCaregiver_ActivityAlerts;
	boolean						_additionalPermissionForCaregiver_AutoAnswer;
	boolean						_additionalPermissionForCaregiver_VideoCalling;

	public      boolean     hasParentRole() {	return _role.isGuardian();	}
	public      boolean     hasCaregiverRole() {	return _role.isCaregiver();	}
	public      boolean     hasBuddyRole() {	return _role.isBuddy();	}
	public      boolean     hasNoRoleOrUnknown() {	return _role.isNoneOrUnknown();	}

	/**
	 * The four factories set every flag false; for these roles setAccess would clear the flags
	 * anyway.
	 */
	public static DeviceAccess  getNone() {
		return new DeviceAccess(PermissionLevel.None, false, false, false, false, false);
	}

	public static DeviceAccess  getUnknown() {
		return new DeviceAccess(PermissionLevel.Unknown, false, false, false, false, false);
	}

	public static DeviceAccess  getBuddy() {
		return new DeviceAccess(PermissionLevel.Buddy, false, false, false, false, false);
	}

	public static DeviceAccess  getCaller() {
		return new DeviceAccess(PermissionLevel.Caller, false, false, false, false, false);
	}


	/**
	 * Starts as Unknown with every flag false.
	 */
	public DeviceAccess() {
		setAccess(PermissionLevel.Unknown, false, false, false, false, false);
	}

	/**
	 * Asks for every flag, but they survive only for Caregiver or Guardian. So setAccess(Buddy)
	 * leaves all four false and setAccess(Caregiver) sets all four true.
	 */
	public void setAccess(PermissionLevel accessLevel) {
		setAccess(accessLevel, true, true, true, true, true);
	}

	/**
	 * Copies the role and flags; a null source gives None with no flags.
	 */
	public DeviceAccess(@Nullable DeviceAccess access) {
		setAccess(access);
	}

	public void setAccess(@Nullable DeviceAccess access) {
		if (null == access) {
			setAccess(PermissionLevel.None, false, false, false, false, false);
		} else {
			// Arguments follow the private setAccess order, where the fourth slot is the
			// buddy-alert value placed before auto-answer. The flags are filtered again against
			// the copied role.
			this.setAccess(access._role,
					access._additionalPermissionForCaregiver_LocationAlerts,
					access._additionalPermissionForCaregiver_ActivityAlerts,
					false,	// ignored by setAccess
					access._additionalPermissionForCaregiver_AutoAnswer,
					access._additionalPermissionForCaregiver_VideoCalling);

		}
	}

	/**
	 * Roles must match exactly, and the flags are compared only when the role is Caregiver or
	 * Guardian. Two Buddy instances with different flags still count as identical.
	 */
	public static boolean       areIdentical(@Nullable DeviceAccess lhs, @Nullable DeviceAccess rhs) {
		if (null == lhs && null == rhs)                 return true;
		else if (null == lhs || null == rhs)            return false;   // Only one is null => not similar

		if (lhs._role != rhs._role)                     return false;   // role is not the same

		if ((lhs._role == PermissionLevel.Caregiver || lhs._role == PermissionLevel.Guardian)) {
			if (lhs._additionalPermissionForCaregiver_LocationAlerts != rhs._additionalPermissionForCaregiver_LocationAlerts) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_ActivityAlerts != rhs._additionalPermissionForCaregiver_ActivityAlerts) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_AutoAnswer != rhs._additionalPermissionForCaregiver_AutoAnswer) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_VideoCalling != rhs._additionalPermissionForCaregiver_VideoCalling) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Works like areIdentical, except that None and Unknown count as one role, so getNone() and
	 * getUnknown() are similar but not identical. The flag check runs only for Caregiver or
	 * Guardian, where hasSameRole requires an exact match.
	 */
	public static boolean       areSimilar(@Nullable DeviceAccess lhs, @Nullable DeviceAccess rhs) {
		if (null == lhs && null ==    rhs) {
			return true;
		} else if (null == lhs || null == rhs) {
			return false;
		}    // Only one is null => not similar

		if (hasSameRole(lhs._role, rhs._role)==false)                     return false;   // role is not the same

		if ((lhs._role == PermissionLevel.Caregiver || lhs._role == PermissionLevel.Guardian)) {
			if (lhs._additionalPermissionForCaregiver_LocationAlerts != rhs._additionalPermissionForCaregiver_LocationAlerts) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_ActivityAlerts != rhs._additionalPermissionForCaregiver_ActivityAlerts) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_AutoAnswer != rhs._additionalPermissionForCaregiver_AutoAnswer) {
				return false;
			}
			if (lhs._additionalPermissionForCaregiver_VideoCalling != rhs._additionalPermissionForCaregiver_VideoCalling) {
				return false;
			}
		}
		return true;
	}


	private static boolean      hasSameRole(PermissionLevel roleA, PermissionLevel roleB) {
		return roleA == roleB || (roleA== PermissionLevel.None && roleB== PermissionLevel.Unknown)
				|| (roleA== PermissionLevel.Unknown && roleB== PermissionLevel.None);
	}

	/**
	 * Only a Caregiver may change this flag, and not on a device that belongs to
	 * DeviceModel.VC100; Guardian always gets false here.
	 */
	public static boolean       canSet_additionalPermissionForCaregiver_LocationAlerts(PermissionLevel role, DeviceModel deviceHW) {
		return role == PermissionLevel.Caregiver    &&  !deviceHW.belongsTo(DeviceModel.VC100);
	}

	/**
	 * Also Caregiver only, but excluded on four device models rather than one.
	 */
	public static boolean       canSet_additionalPermissionForCaregiver_ActivityAlerts(PermissionLevel role, DeviceModel deviceHW) {
		return role == PermissionLevel.Caregiver    &&  !deviceHW.belongsTo(DeviceModel.VC100, DeviceModel.VC110, DeviceModel.SMART_LOCATOR, DeviceModel.TRACKER);
	}

	/**
	 * Auto-answer and video calling depend on the role alone, with no device check.
	 */
	public static boolean       canSet_additionalPermissionForCaregiver_AutoAnswer(PermissionLevel role) {
		return role == PermissionLevel.Caregiver;
	}

	public static boolean       canSet_additionalPermissionForCaregiver_VideoCalling(PermissionLevel role) {
		return role == PermissionLevel.Caregiver;
	}

	/**
	 * Stores the role, then sets each flag to the requested value ANDed with whether the role is
	 * Caregiver or Guardian. For example, Guardian with location requested true gives true, while
	 * Caller with the same request gives false.
	 */
	private void                setAccess( final PermissionLevel role
			, final boolean     isPermittedLocationAlerts1_2Role
			, final boolean     receiveActivityAlerts1_2Role
			, final boolean     isPermittedBuddyAlerts1_2Role
			, final boolean     isPermittedAutoAnswer1_2Role
			, final boolean     isVideoCalling_2Role
	) {
		this._role = role;
		this._additionalPermissionForCaregiver_LocationAlerts = (role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian) && isPermittedLocationAlerts1_2Role;
		this._additionalPermissionForCaregiver_ActivityAlerts = (role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian) && receiveActivityAlerts1_2Role;
		this._additionalPermissionForCaregiver_AutoAnswer = (role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian) && isPermittedAutoAnswer1_2Role;
		this._additionalPermissionForCaregiver_VideoCalling = (role == PermissionLevel.Caregiver || role == PermissionLevel.Guardian) && isVideoCalling_2Role;
	}

	public      DeviceAccess(PermissionLevel role, boolean isPermittedLocationAlerts_, boolean receiveActivityAlerts_, boolean isPermittedBuddyAlerts_, boolean isPermittedAutoAnswer_, boolean isVideoCalling_) {
		setAccess(role, isPermittedLocationAlerts_, receiveActivityAlerts_, isPermittedBuddyAlerts_, isPermittedAutoAnswer_, isVideoCalling_);
	}

	@Override @NonNull public   String              toString() {
		// Note: This method is called every time a DeviceAccess is printed out
		Locale 	locale = Locale.getDefault();
		// Only a Caregiver has customizations to show
		String	depiction = String.format(locale, "%s", this._role);
		// A Caregiver prints as the role followed by its four flags, each prefixed with ! when
		// false, as in "<role> (Location !Activity Auto-Answer VideoCalling)". Guardian flags are
		// not printed.
		if( _role == PermissionLevel.Caregiver ) {
			String	querySelector = String.format(locale, "%sLocation "
					, this.is_additionalPermissionForCaregiver_LocationAlerts() ? "" : "!");
			String	arbitrator = String.format(locale, "%sActivity ", this.is_additionalPermissionForCaregiver_ActivityAlerts() ? "" : "!");
			String	spotlightSearch = String.format(locale, "%sAuto-Answer " , this.is_additionalPermissionForCaregiver_AutoAnswer() ? "" : "!");
			String	keyboardHooks = String.format(locale, "%sVideoCalling", this.is_additionalPermissionForCaregiver_VideoCalling() ? "" : "!");
			StringBuilder sb = new StringBuilder();
			sb.append(depiction);
			sb.append(" (");
			  sb.append(querySelector);
			  sb.append(arbitrator); sb.append(spotlightSearch); sb.append(keyboardHooks);
			sb.append(")");
			depiction = sb.toString();
		}
		return depiction;
	}




	public  int describeContents() {    return    0;  }
	public  void writeToParcel(Parcel dest, int flags) {
		// The role goes out by enum name and the flags as a four-element array in the order
		// location, activity, auto-answer, video calling.
		dest.writeString(_role.name());
		dest.writeBooleanArray(new boolean[] {
				_additionalPermissionForCaregiver_LocationAlerts
				, _additionalPermissionForCaregiver_ActivityAlerts
				, _additionalPermissionForCaregiver_AutoAnswer
				, _additionalPermissionForCaregiver_VideoCalling
		});
	}

	/**
	 * Reads fields back in the order writeToParcel wrote them, so adding a flag means changing
	 * both sides and the array size. This path sets fields directly, so flags are restored as
	 * written, without the role filter.
	 */
	private DeviceAccess(Parcel in) {
		_role = PermissionLevel.valueOf(in.readString());
		boolean[] mApAlF = new boolean[4];
		in.readBooleanArray(mApAlF);
		_additionalPermissionForCaregiver_LocationAlerts = mApAlF[0];
		_additionalPermissionForCaregiver_ActivityAlerts = mApAlF[1];
		_additionalPermissionForCaregiver_AutoAnswer = mApAlF[2];
		_additionalPermissionForCaregiver_VideoCalling = mApAlF[3];
	}

	/**
	 * Required by Parcelable so Android can rebuild instances from a Parcel.
	 */
	public static final Creator<DeviceAccess> CREATOR = new Creator<DeviceAccess>() {
		public DeviceAccess createFromParcel(Parcel in) { return new DeviceAccess(in); }
		public DeviceAccess[] newArray(int size) { return new DeviceAccess[size]; }
	};
}

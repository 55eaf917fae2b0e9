/*
 * Lists a user's permission levels, each mapped to a string resource for display, with helpers to
 * compare levels and show them in a TextView. Guardian has no string of its own (-1). Display
 * methods resolve it to PrimaryGuardian when the caller says the user is the owner, and to
 * SecondaryGuardian otherwise. Levels are parcelled and restored by ordinal, so reordering the
 * constants changes how existing parcels are read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public enum PermissionLevel implements Parcelable {
    Unknown(StringIds.permission_level_prompt),
    None(StringIds.permission_level_none),
    Caller(StringIds.permission_level_caller),
    Buddy(StringIds.permission_level_buddy),
    Caregiver(StringIds.permission_level_caregiver),
    /**
     * -1 marks "no string". The display getters map it to SecondaryGuardian after their check
     * call.
     */
    Guardian(-1),
    SecondaryGuardian(StringIds.permission_role_guardian),
    PrimaryGuardian(StringIds.permission_role_owner);

    @StringRes
    private final int resId;

    public static final Creator<PermissionLevel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // An out-of-range ordinal throws here, whereas fromOrdinal falls back to Unknown.
            return PermissionLevel.values()[parcel.readInt()];
        }

        @Override
        public final Object[] newArray(int size) {
            return new PermissionLevel[size];
        }
    };

    private PermissionLevel(@StringRes int resId) {
        this.resId = resId;
    }

    /**
     * A pending level shows in orange with a "Pending" prefix. Any other level shows in grey,
     * using the owner-aware name.
     */
    public static void applyDisplayName(@NonNull PermissionLevel permissionLevel, boolean isOwner, @NonNull TextView tvInvitationLevel, boolean isPending) {
        int color;
        String displayName;
        if (isPending) {
            displayName = permissionLevel.getPendingDisplayName();
            color = ColorResources.gizmoOrange;
        } else {
            displayName = permissionLevel.getDisplayName(isOwner);
            color = ColorResources.gizmoGrey;
        }
        tvInvitationLevel.setText(displayName);
        tvInvitationLevel.setTextColor(tvInvitationLevel.getResources().getColor(color, null));
    }

    /**
     * Looser than areIdentical because None and Unknown also count as equal. For example, (None,
     * Unknown) is true here but false there. (Guardian, PrimaryGuardian) is true in both because
     * all three guardian kinds match.
     */
    public static boolean areEquivalent(PermissionLevel p1, PermissionLevel p2) {
        if (p1 == null && p2 == null) {
            return true;
        }
        if (p1 == null || p2 == null) {
            return false;
        }
        if (p1.isGuardian() && p2.isGuardian()) {
            return true;
        }
        if (p1.isNoneOrUnknown() && p2.isNoneOrUnknown()) {
            return true;
        }
        return p1 == p2;
    }

    public static boolean areIdentical(PermissionLevel p1, PermissionLevel p2) {
        if (p1 == null && p2 == null) {
            return true;
        }
        if (p1 == null || p2 == null) {
            return false;
        }
        if (p1.isGuardian() && p2.isGuardian()) {
            return true;
        }
        return p1 == p2;
    }

    public static PermissionLevel fromOrdinal(int i) {
        // With eight constants, -1 or 8 gives Unknown, while 4 gives Caregiver.
        return (i < 0 || i >= values().length) ? Unknown : values()[i];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDisplayName(boolean z) {
        if (this == Guardian) {
            return (z ? PrimaryGuardian : SecondaryGuardian).get_Display_Name();
        }
        return get_Display_Name();
    }

    public String getPendingDisplayName() {
        if (this == Guardian) {
            // A pending Guardian always reads as "Pending " plus SecondaryGuardian's name in lower
            // case, whatever the owner flag.
            return "Pending " + SecondaryGuardian.get_Display_Name().toLowerCase();
        }
        return "Pending " + get_Display_Name().toLowerCase();
    }

    @StringRes
    public int getResourceDisplayName(boolean z) {
        return this == Guardian ? (z ? PrimaryGuardian : SecondaryGuardian).getResource_Display_Name() : getResource_Display_Name();
    }

    @StringRes
    public int getResource_Display_Name() {
        // The check is passed false only for Guardian. If it returns, -1 still resolves to
        // SecondaryGuardian's resource.
        AppContext.check(" something is rotten in the state of Denmark!", this.resId != -1);
        return this.resId == -1 ? SecondaryGuardian.resId : this.resId;
    }

    public String get_Display_Name() {
        AppContext.check(" something is rotten in the state of Denmark!", this.resId != -1);
        return this.resId == -1 ? SecondaryGuardian.get_Display_Name() : AppContext.getContext().getString(this.resId);
    }

    public boolean isBuddy() {
        return this == Buddy;
    }

    public boolean isCaller() {
        return this == Caller;
    }

    public boolean isCaregiver() {
        return this == Caregiver;
    }

    public boolean isGuardian() {
        return this == PrimaryGuardian || this == SecondaryGuardian || this == Guardian;
    }

    public boolean isNone() {
        return this == None;
    }

    public boolean isNoneOrUnknown() {
        return this == None || this == Unknown;
    }

    /**
     * z says whether the user is the owner. A generic Guardian counts as owner only when z is
     * true, and isSimpleGuardian counts it only when z is false.
     */
    public boolean isOwnerGuardian(boolean z) {
        return this == PrimaryGuardian || (this == Guardian && z);
    }

    public boolean isSimpleGuardian(boolean z) {
        return this == SecondaryGuardian || (this == Guardian && !z);
    }

    public boolean isUnknown() {
        return this == Unknown;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}

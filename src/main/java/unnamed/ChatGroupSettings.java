/*
 * Settings of a chat group that can travel in a Parcel, with every field final except active.
 * CREATOR reads the fields in the same order writeToParcel writes them, then hands them to the
 * constructor, which replaces a null restriction with AccessStatus.Allowed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChatGroupSettings implements Parcelable {

    public static final Parcelable.Creator<ChatGroupSettings> CREATOR = new Parcelable.Creator<ChatGroupSettings>() {
        @Override
        public final ChatGroupSettings createFromParcel(Parcel parcel) {
            // Read order is name, label, avatar, policy, schedule, muted, pinned, active,
            // restriction and must stay in step with writeToParcel, or values land in the wrong
            // fields.
            String name = parcel.readString();
            String label = parcel.readString();
            PictureKey avatar = ParcelHelper.readParcelable(parcel, PictureKey.class);
            ConsentPolicy policy = ParcelHelper.readParcelable(parcel, ConsentPolicy.class);
            DeviceType schedule = ParcelHelper.readParcelable(parcel, DeviceType.class);
            boolean muted = parcel.readBoolean();
            boolean pinned = parcel.readBoolean();
            boolean active = parcel.readBoolean();
            AccessStatus restriction = ParcelHelper.readParcelable(parcel, AccessStatus.class);
            // The constructor takes its arguments in a different order from the parcel, so each
            // value is placed by parameter position here, not by read order.
            return new ChatGroupSettings(policy, pinned, name, label, avatar, muted, schedule, active, restriction);
        }

        @Override
        public final ChatGroupSettings[] newArray(int size) {
            return new ChatGroupSettings[size];
        }
    };
    public final ConsentPolicy policy;
    public final boolean pinned;
    public final String name;
    public final String label;
    public final PictureKey avatar;
    public final boolean muted;
    public final DeviceType schedule;
    /**
     * The only non-final field, so active can change after construction.
     */
    public boolean active;
    public final AccessStatus restriction;

    public ChatGroupSettings(ConsentPolicy policy, boolean pinned, String name, String label, @Nullable PictureKey avatar, boolean muted, DeviceType schedule, boolean active, @Nullable AccessStatus restriction) {
        this.policy = policy;
        this.pinned = pinned;
        this.name = name;
        this.label = label;
        this.avatar = avatar;
        this.muted = muted;
        this.schedule = schedule;
        this.active = active;
        // A null restriction, including one read back from a parcel, becomes Allowed, so the field
        // is never null after construction.
        if (restriction == null) {
            restriction = AccessStatus.Allowed;
        }
        this.restriction = restriction;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.label);
        parcel.writeParcelable(this.avatar, flags);
        parcel.writeParcelable(this.policy, flags);
        parcel.writeParcelable(this.schedule, flags);
        parcel.writeBoolean(this.muted);
        parcel.writeBoolean(this.pinned);
        parcel.writeBoolean(this.active);
        parcel.writeParcelable(this.restriction, flags);
    }
}

/*
 * Parcelable record of a linked account's details: ids, token, names, flags, region, version and
 * display text. writeToParcel writes each value under its own id, 1 through 11, between a size
 * placeholder and a closing call that completes the size header, while CREATOR supplies a
 * DeviceInfoCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LinkedAccountRecord extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<LinkedAccountRecord> CREATOR = new DeviceInfoCreator();
    public final String accountId;
    @Nullable
    public final String token;
    public final String name;
    public final String email;
    public final boolean verified;
    @Nullable
    public final String secret;
    public final boolean enabled;
    public final String region;
    /**
     * The only mutable field; writeToParcel reads it once, so the value written is the one at that
     * moment.
     */
    public int version;
    public final String label;
    public final String note;

    public LinkedAccountRecord(String accountId, @Nullable String token, String name, String email, boolean verified, @Nullable String secret, boolean enabled, String region, int version, String label, String note) {
        this.accountId = accountId;
        this.token = token;
        this.name = name;
        this.email = email;
        this.verified = verified;
        this.secret = secret;
        this.enabled = enabled;
        this.region = region;
        this.version = version;
        this.label = label;
        this.note = note;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // start is the position returned for the placeholder and must be handed to
        // finishSizeHeader after every field is written.
        int start = LibraryUtils.writeSizePlaceholder(20293, parcel);
        LibraryUtils.writeString(parcel, 1, this.accountId, false);
        LibraryUtils.writeString(parcel, 2, this.token, false);
        LibraryUtils.writeString(parcel, 3, this.name, false);
        LibraryUtils.writeString(parcel, 4, this.email, false);
        // Booleans and the int version are written as a header for the id with size 4, followed by
        // one int; verified true becomes 1 and false becomes 0.
        LibraryUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.verified ? 1 : 0);
        LibraryUtils.writeString(parcel, 6, this.secret, false);
        LibraryUtils.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        LibraryUtils.writeString(parcel, 8, this.region, false);
        int version = this.version;
        LibraryUtils.writeHeader(parcel, 9, 4);
        parcel.writeInt(version);
        LibraryUtils.writeString(parcel, 10, this.label, false);
        LibraryUtils.writeString(parcel, 11, this.note, false);
        LibraryUtils.finishSizeHeader(start, parcel);
    }
}

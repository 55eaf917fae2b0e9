/*
 * Safe-parcelable value holding an int version and two short parts. Equality and hashing both
 * cover all three fields. It is written as three int fields, numbered 1 to 3, inside an object
 * header, and CREATOR is a VersionInfoCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class VersionInfo extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int version;
    public final short major;
    public final short minor;

    /**
     * The arguments come as major, minor, version, which differs from the parcel order, where
     * version is field 1.
     */
    public VersionInfo(short major, short minor, int version) {
        this.version = version;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof VersionInfo)) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) obj;
        // All three fields must match; a null or any other type is unequal.
        if (this.version != versionInfo.version || this.major != versionInfo.major || this.minor != versionInfo.minor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes the same three fields that equals compares, so equal objects produce equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Short.valueOf(this.major), Short.valueOf(this.minor)});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The size slot reserved here is filled in by finishObjectHeader after all fields are
        // written, so the two calls must stay paired.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1, 2 and 3 mark version, major and minor in the parcel, and a reader has to
        // use the same ids.
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The shorts are widened to int, each under a 4-byte header.
        SafeParcelWriter.writeInt(parcel, 2, this.major);
        SafeParcelWriter.writeInt(parcel, 3, this.minor);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}

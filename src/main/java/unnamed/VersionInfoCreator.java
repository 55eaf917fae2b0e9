/*
 * Rebuilds a VersionInfo from a safe-parcel, reading tagged fields in whatever order they arrive
 * until the end position given by the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what VersionInfo.writeToParcel writes: field 1 version, 2 major, 3 minor, each an int.
 */
public final class VersionInfoCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public final VersionInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its value of 0.
        int version = 0;
        short major = 0;
        short minor = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // The int is narrowed to short, so a value above 32767 wraps: 70000 becomes
                    // 70000 - 65536 = 4464.
                    major = (short) SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    minor = (short) SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes major, minor, version, which is a different order from the field
        // ids 2, 3, 1.
        return new VersionInfo(major, minor, version);
    }

    @Override
    public final VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}

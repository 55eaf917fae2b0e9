/*
 * Reads and writes a UserAttributeValue in a parcel layout where each field is tagged with an id.
 * createFromParcel reads one header per field until the parcel position reaches the end offset,
 * fills locals by field id 1 to 8 and then builds the value. writeToParcel emits the same ids from
 * the object's fields and ends with finishSizeHeader on the position it saved at the start. Field
 * 5 carries a float that the writer sends only for type 1 values, while field 8 carries the
 * double.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every local starts at zero or null, so an id that is absent from the parcel reaches the
        // constructor with that default.
        int end = SafeParcelReader.y(parcel);
        String name = null;
        Long longValue = null;
        Float f = null;
        String stringValue = null;
        String key = null;
        Double doubleValue = null;
        int i = 0;
        long timestamp = 0;
        // Fields may arrive in any order; each pass reads one int header and dispatches on it.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, so a header of 0x00040003
            // goes to case 3.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.s(header, parcel);
                    break;
                case 2:
                    name = SafeParcelReader.g(header, parcel);
                    break;
                case 3:
                    timestamp = SafeParcelReader.u(header, parcel);
                    break;
                case 4:
                    longValue = SafeParcelReader.v(header, parcel);
                    break;
                case 5:
                    // A zero here sets f to null; any other value leads to a direct readFloat from
                    // the parcel.
                    int size = SafeParcelReader.w(header, parcel);
                    if (size != 0) {
                        SafeParcelReader.A(parcel, size, 4);
                        f = Float.valueOf(parcel.readFloat());
                        break;
                    } else {
                        f = null;
                        break;
                    }
                case 6:
                    stringValue = SafeParcelReader.g(header, parcel);
                    break;
                case 7:
                    key = SafeParcelReader.g(header, parcel);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.p(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // The arguments follow field ids 1 to 8 in order, with the float from field 5 in fifth
        // place.
        return new UserAttributeValue(i, name, timestamp, longValue, f, stringValue, key, doubleValue);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of length i filled with nulls.
        return new UserAttributeValue[i];
    }

    public static void writeToParcel(UserAttributeValue userAttributeValue, Parcel parcel) {
        int i = userAttributeValue.type;
        // The returned position is kept so that finishSizeHeader can patch in the total size once
        // all fields are written, which is why that call must stay last.
        int headerPosition = LibraryUtils.writeSizePlaceholder(20293, parcel);
        // Type and timestamp are always written, each as a header followed by a raw int or long;
        // the nullable fields go through helpers that take the object value.
        LibraryUtils.writeHeader(parcel, 1, 4);
        parcel.writeInt(i);
        LibraryUtils.writeString(parcel, 2, userAttributeValue.name, false);
        long j = userAttributeValue.timestamp;
        LibraryUtils.writeHeader(parcel, 3, 8);
        parcel.writeLong(j);
        Long l = userAttributeValue.longValue;
        LibraryUtils.writeLong(parcel, 4, l);
        // Type 1 reads its value back from field 5 alone, so it is written there as a float.
        if (i == 1 && userAttributeValue.doubleValue != null) {
            LibraryUtils.writeHeader(parcel, 5, 4);
            // The narrowing loses precision: a double of 0.1 comes back through field 5 as
            // 0.10000000149011612.
            parcel.writeFloat(userAttributeValue.doubleValue.floatValue());
        }
        LibraryUtils.writeString(parcel, 6, userAttributeValue.stringValue, false);
        LibraryUtils.writeString(parcel, 7, userAttributeValue.key, false);
        Double d = userAttributeValue.doubleValue;
        LibraryUtils.writeDouble(parcel, 8, d);
        LibraryUtils.finishSizeHeader(headerPosition, parcel);
    }
}

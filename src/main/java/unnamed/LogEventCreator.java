/*
 * Rebuilds a LogEventParcelable from a parcel written in the safe-parcel format. It reads field
 * headers up to the object's end position and fills one local per known field id. Fields that
 * never appear keep their defaults: null, and true for the flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.clearcut.zzr;

/**
 * Creator that reads a {@link LogEventParcelable} from a {@link Parcel}.
 */
public final class LogEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object in the parcel, which bounds the read loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzr zzrValue = null;
        byte[] bytes = null;
        int[] ints = null;
        String[] strings = null;
        int[] moreInts = null;
        byte[][] byteArrays = null;
        SafeResult[] results = null;
        // Defaults to true when the parcel has no field 8.
        boolean flag = true;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id.
            switch ((char) header) {
                case 2:
                    zzrValue = (zzr) SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
                    break;
                case 3:
                    bytes = SafeParcelReader.c(header, parcel);
                    break;
                case 4:
                    ints = SafeParcelReader.e(header, parcel);
                    break;
                case 5:
                    strings = SafeParcelReader.h(header, parcel);
                    break;
                case 6:
                    // Field 6 is read the same way as field 4, into a separate array.
                    moreInts = SafeParcelReader.e(header, parcel);
                    break;
                case 7:
                    byteArrays = SafeParcelReader.d(header, parcel);
                    break;
                case '\b':
                    flag = SafeParcelReader.m(header, parcel);
                    break;
                case '\t':
                    results = (SafeResult[]) SafeParcelReader.createTypedArray(parcel, header, SafeResult.CREATOR);
                    break;
                // Any unknown field id goes to the reader's fallback call with its header, so the
                // loop can move on to the next field.
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // Arguments follow field order 2 to 9.
        return new LogEventParcelable(zzrValue, bytes, ints, strings, moreInts, byteArrays, flag, results);
    }

    @Override
    public final Object[] newArray(int i) {
        // An array of the given length with every slot null.
        return new LogEventParcelable[i];
    }
}

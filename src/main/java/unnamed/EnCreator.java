/*
 * Rebuilds a ParcelDataHolder from a tag-prefixed parcel. It reads header ints until the position
 * returned by SafeParcelReader.y and stores tags 1 to 8 into locals. Any other tag goes to
 * SafeParcelReader.x. It then calls SafeParcelReader.l with the same bound and builds the holder.
 * Tags that never appear keep null, false or 0, and a repeated tag keeps its last value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EnCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        ParcelDataHolder.ParcelIdentity parcelIdentity = null;
        ParcelDataHolder.ParcelHeader parcelHeader = null;
        String str = null;
        ParcelDataHolder.ParcelPayload parcelPayload = null;
        ParcelDataHolder.ParcelOptions parcelOptions = null;
        boolean firstFlag = false;
        int number = 0;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the header's low 16 bits as the tag; for example, a header
            // of 0x00040005 selects case 5, the number.
            switch ((char) readInt) {
                case 1:
                    parcelIdentity = (ParcelDataHolder.ParcelIdentity) SafeParcelReader.f(parcel, readInt, ParcelDataHolder.ParcelIdentity.CREATOR);
                    break;
                case 2:
                    parcelHeader = (ParcelDataHolder.ParcelHeader) SafeParcelReader.f(parcel, readInt, ParcelDataHolder.ParcelHeader.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.g(readInt, parcel);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.m(readInt, parcel);
                    break;
                case 5:
                    number = SafeParcelReader.s(readInt, parcel);
                    break;
                case 6:
                    parcelPayload = (ParcelDataHolder.ParcelPayload) SafeParcelReader.f(parcel, readInt, ParcelDataHolder.ParcelPayload.CREATOR);
                    break;
                case 7:
                    parcelOptions = (ParcelDataHolder.ParcelOptions) SafeParcelReader.f(parcel, readInt, ParcelDataHolder.ParcelOptions.CREATOR);
                    break;
                case 8:
                    secondFlag = SafeParcelReader.m(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        // Constructor order differs from tag order: firstFlag and number, tags 4 and 5, come
        // before the payload and options, tags 6 and 7.
        return new ParcelDataHolder(parcelIdentity, parcelHeader, str, firstFlag, number, parcelPayload, parcelOptions, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as ParcelDataHolder, the class that createFromParcel returns.
        return new ParcelDataHolder[size];
    }
}

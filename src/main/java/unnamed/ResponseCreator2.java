/*
 * Reads a safe-parcel object into a ParcelResponse. Field 1 is an int, field 2 is a block of raw
 * bytes copied into a separate Parcel, and field 3 is a nested NestedMapParcel. Unknown ids are
 * skipped, and missing fields stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator2 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Parcel dataParcel = null;
        NestedMapParcel nestedMapParcel = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.s(header, parcel);
                    break;
                case 2:
                    int size = SafeParcelReader.w(header, parcel);
                    int dataPosition = parcel.dataPosition();
                    // An empty field yields a null parcel rather than an empty one.
                    if (size == 0) {
                        dataParcel = null;
                        break;
                    } else {
                        // copy the raw field bytes into a parcel of their own
                        dataParcel = Parcel.obtain();
                        // The copy takes size bytes starting at dataPosition into a parcel from
                        // Parcel.obtain that belongs to the returned response.
                        dataParcel.appendFrom(parcel, dataPosition, size);
                        // Moving the position past the copied bytes makes the loop read the next
                        // header instead of field data. For example, a start of 40 and a size of
                        // 12 resume reading at 52.
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    }
                case 3:
                    nestedMapParcel = (NestedMapParcel) SafeParcelReader.f(parcel, header, NestedMapParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new ParcelResponse(i, dataParcel, nestedMapParcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelResponse[i];
    }
}

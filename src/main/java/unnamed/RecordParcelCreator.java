/*
 * Unpacks a SafeParcelable-format parcel into a ConsentRecord. It reads a header to learn where
 * the object ends, then reads field headers until that position. Each field is sent to the reader
 * for its type by field id, and unknown ids are skipped. Fields absent from the parcel keep their
 * defaults of null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.y(parcel);
        String firstString = null;
        String secondString = null;
        UserAttributeValue userAttributeValue = null;
        String thirdString = null;
        RequestInfo requestInfo = null;
        RequestInfo requestInfo2 = null;
        RequestInfo requestInfo3 = null;
        long firstLong = 0L;
        long secondLong = 0L;
        long thirdLong = 0L;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which select the field; the full header int
            // is still passed to each reader.
            switch ((char)readInt) {
                case 2: {
                    firstString = SafeParcelReader.g(readInt, parcel);
                    continue;
                }
                case 3: {
                    secondString = SafeParcelReader.g(readInt, parcel);
                    continue;
                }
                case 4: {
                    userAttributeValue = SafeParcelReader.f(parcel, readInt, UserAttributeValue.CREATOR);
                    continue;
                }
                case 5: {
                    firstLong = SafeParcelReader.u(readInt, parcel);
                    continue;
                }
                case 6: {
                    flag = SafeParcelReader.m(readInt, parcel);
                    continue;
                }
                case 7: {
                    thirdString = SafeParcelReader.g(readInt, parcel);
                    continue;
                }
                case 8: {
                    requestInfo = SafeParcelReader.f(parcel, readInt, RequestInfo.CREATOR);
                    continue;
                }
                case 9: {
                    secondLong = SafeParcelReader.u(readInt, parcel);
                    continue;
                }
                case 10: {
                    requestInfo2 = SafeParcelReader.f(parcel, readInt, RequestInfo.CREATOR);
                    continue;
                }
                case 11: {
                    thirdLong = SafeParcelReader.u(readInt, parcel);
                    continue;
                }
                case 12: {
                    requestInfo3 = SafeParcelReader.f(parcel, readInt, RequestInfo.CREATOR);
                    continue;
                }
                default: {
                    // Unknown field ids are skipped rather than rejected, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.x(readInt, parcel);
                    continue;
                }
            }
        }
        SafeParcelReader.l(end, parcel);
        // The constructor arguments follow field id order, from 2 through 12.
        return new ConsentRecord(firstString, secondString, userAttributeValue, firstLong, flag, thirdString, requestInfo, secondLong, requestInfo2, thirdLong, requestInfo3);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ConsentRecord[n];
    }
}

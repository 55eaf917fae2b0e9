/*
 * Rebuilds a ParcelData from a Parcel laid out as a sequence of tagged fields. The loop reads an
 * int header per field, switches on the header's field id, and reads that field through the
 * matching type's CREATOR. Any field the parcel does not contain stays null. Headers with other
 * ids go to the default branch, and the twelve gathered values are passed to the ParcelData
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop below: fields are read while the data position is less than it.
        int end = SafeParcelReader.y(parcel);
        FidoAppIdExtension fidoAppIdExtension = null;
        ParcelableStringList parcelableStringList = null;
        BooleanParcelable3 booleanParcelable3 = null;
        ParcelFieldFive parcelFieldFive = null;
        ParcelableLong parcelableLong = null;
        BooleanParcelable2 booleanParcelable2 = null;
        DevicePublicKeyExtension devicePublicKeyExtension = null;
        TokenParcel tokenParcel = null;
        ParcelFieldTen parcelFieldTen = null;
        ParcelFieldEleven parcelFieldEleven = null;
        ParcelFieldTwelve parcelFieldTwelve = null;
        HmacSecretExtension hmacSecretExtension = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();

            // The cast to char keeps only the low 16 bits of the header as the case key, while the
            // full int is passed on. Example: header 0x00100003 selects case 3.
            switch ((char) readInt) {
                case 2:
                    fidoAppIdExtension = (FidoAppIdExtension) SafeParcelReader.f(parcel, readInt, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    parcelableStringList = (ParcelableStringList) SafeParcelReader.f(parcel, readInt, ParcelableStringList.CREATOR);
                    break;
                case 4:
                    booleanParcelable3 = (BooleanParcelable3) SafeParcelReader.f(parcel, readInt, BooleanParcelable3.CREATOR);
                    break;
                case 5:
                    parcelFieldFive = (ParcelFieldFive) SafeParcelReader.f(parcel, readInt, ParcelFieldFive.CREATOR);
                    break;
                case 6:
                    parcelableLong = (ParcelableLong) SafeParcelReader.f(parcel, readInt, ParcelableLong.CREATOR);
                    break;
                case 7:
                    booleanParcelable2 = (BooleanParcelable2) SafeParcelReader.f(parcel, readInt, BooleanParcelable2.CREATOR);
                    break;
                // The character literals are simply ids 8, 9, 10, 12 and 13.
                case '\b':
                    devicePublicKeyExtension = (DevicePublicKeyExtension) SafeParcelReader.f(parcel, readInt, DevicePublicKeyExtension.CREATOR);
                    break;
                case '\t':
                    tokenParcel = (TokenParcel) SafeParcelReader.f(parcel, readInt, TokenParcel.CREATOR);
                    break;
                case '\n':
                    parcelFieldTen = (ParcelFieldTen) SafeParcelReader.f(parcel, readInt, ParcelFieldTen.CREATOR);
                    break;
                case 11:
                    parcelFieldEleven = (ParcelFieldEleven) SafeParcelReader.f(parcel, readInt, ParcelFieldEleven.CREATOR);
                    break;
                case '\f':
                    parcelFieldTwelve = (ParcelFieldTwelve) SafeParcelReader.f(parcel, readInt, ParcelFieldTwelve.CREATOR);
                    break;
                case '\r':
                    hmacSecretExtension = (HmacSecretExtension) SafeParcelReader.f(parcel, readInt, HmacSecretExtension.CREATOR);
                    break;
                // Any id without a case, including 1 and anything above 13, takes this branch with
                // the full header.
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }

        // After the loop, end and the parcel go to one final reader call before the object is
        // built.
        SafeParcelReader.l(end, parcel);
        // Constructor arguments follow field ids 2 through 13 in order.
        return new ParcelData(fidoAppIdExtension, parcelableStringList, booleanParcelable3, parcelFieldFive, parcelableLong, booleanParcelable2, devicePublicKeyExtension, tokenParcel, parcelFieldTen, parcelFieldEleven, parcelFieldTwelve, hmacSecretExtension);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as ParcelData[] to match what createFromParcel returns.
        return new ParcelData[size];
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator
        implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResponse[size];
    }

    /**
     * Reads field 1 as the version code, field 2 as the connection result and field 3 as the
     * request; other fields are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ConnectionError connectionResult = null;
        AccountAccessorRequest accountAccessorRequest = null;
        int versionCode = 0;

        int totalLength = SafeParcelReader.y(parcel);

        while (parcel.dataPosition() < totalLength) {

            int header = parcel.readInt();
            char c = (char) header;

            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {

                        SafeParcelReader.x(header, parcel);
                    } else {

                        accountAccessorRequest = SafeParcelReader.f(parcel, header, AccountAccessorRequest.CREATOR);
                    }
                } else {
                    connectionResult = SafeParcelReader.f(parcel, header, ConnectionError.CREATOR);
                }
            } else {
                versionCode = SafeParcelReader.s(header, parcel);
            }
        }
        SafeParcelReader.l(totalLength, parcel);

        return new ParcelableResponse(versionCode, connectionResult, accountAccessorRequest);
    }
}

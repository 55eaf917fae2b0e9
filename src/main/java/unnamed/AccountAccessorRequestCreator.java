package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountAccessorRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = SafeParcelReader.y(parcel);
        IBinder binder = null;
        ConnectionError connectionResult = null;
        boolean fourthFlag = false;
        boolean fifthFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            switch ((char) header) {
                default: {
                    SafeParcelReader.x(header, parcel);
                    continue;
                }
                case '\u0001': {
                    versionCode = SafeParcelReader.s(header, parcel);
                    continue;
                }
                case '\u0002': {
                    binder = SafeParcelReader.r(header, parcel);
                    continue;
                }
                case '\u0003': {
                    connectionResult = SafeParcelReader.f(parcel, header, ConnectionError.CREATOR);
                    continue;
                }
                case '\u0004': {
                    fourthFlag = SafeParcelReader.m(header, parcel);
                    continue;
                }
                case '\u0005': {
                    fifthFlag = SafeParcelReader.m(header, parcel);
                }
            }
        }

        SafeParcelReader.l(end, parcel);
        return new AccountAccessorRequest(versionCode, binder, connectionResult, fourthFlag, fifthFlag);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountAccessorRequest[n];
    }
}

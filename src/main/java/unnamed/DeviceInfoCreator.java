package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        int end = SafeParcelReader.y(parcel);
        int field9 = 0;
        boolean field7 = false;
        String field2 = null;
        String field4 = null;
        String field6 = null;
        String field8 = null;
        String field10 = null;
        String field11 = null;
        boolean field5 = false;
        String field3 = null;
        while (parcel.dataPosition() < end) {
            int token = parcel.readInt();
            switch ((char) token) {
                case 1:
                    field1 = SafeParcelReader.g(token, parcel);
                    break;
                case 2:
                    field2 = SafeParcelReader.g(token, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.g(token, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.g(token, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.m(token, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.g(token, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.m(token, parcel);
                    break;
                case '\b':
                    field8 = SafeParcelReader.g(token, parcel);
                    break;
                case '\t':
                    field9 = SafeParcelReader.s(token, parcel);
                    break;
                case '\n':
                    field10 = SafeParcelReader.g(token, parcel);
                    break;
                case '\u000b':
                    field11 = SafeParcelReader.g(token, parcel);
                    break;
                default:
                    SafeParcelReader.x(token, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new LinkedAccountRecord(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new LinkedAccountRecord[i];
    }
}

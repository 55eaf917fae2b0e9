package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        int callerUid = 0;
        int priority = 0;
        PendingIntent pendingIntent = null;
        int accuracy = 0;
        Bundle persistedExtras = null;
        byte[] workSource = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    callerUid = SafeParcelReader.s(header, parcel);
                    break;
                case '\u0002':
                    pendingIntent = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
                    break;
                case '\u0003':
                    priority = SafeParcelReader.s(header, parcel);
                    break;
                case '\u0004':
                    persistedExtras = SafeParcelReader.b(header, parcel);
                    break;
                case '\u0005':
                    workSource = SafeParcelReader.c(header, parcel);
                    break;
                case '\u03e8':
                    accuracy = SafeParcelReader.s(header, parcel);
                    break;
                default:
                    SafeParcelReader.x(header, parcel);
                    break;
            }
        }
        SafeParcelReader.l(end, parcel);
        return new ActionRequest(accuracy, callerUid, pendingIntent, priority, persistedExtras, workSource);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionRequest[size];
    }
}

/*
 * Rebuilds an ActivityRecognitionResult from a Parcel by reading tagged fields in a loop until the
 * position returned by SafeParcelReader.y, then validating them and copying them into a new
 * result. Field ids 1 through 5 only fill local variables, and the checks run after the whole
 * parcel has been read, so the order of fields in the parcel does not matter.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        Bundle extraData = null;
        ArrayList probableActivities = null;
        int currentOffset = 0;
        long timestamp = 0;
        long elapsedRealtime = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080002 selects case 2.
            int fieldId = ((char) header);
            switch (fieldId) {
                case 1: {
                    probableActivities = SafeParcelReader.k(parcel, header, DetectedActivityItem.CREATOR);
                    break;
                }
                case 2: {
                    timestamp = SafeParcelReader.u(header, parcel);
                    break;
                }
                case 3: {
                    elapsedRealtime = SafeParcelReader.u(header, parcel);
                    break;
                }
                case 4: {
                    currentOffset = SafeParcelReader.s(header, parcel);
                    break;
                }
                case 5: {
                    extraData = SafeParcelReader.b(header, parcel);
                    break;
                }
                default: {
                    SafeParcelReader.x(header, parcel);
                }
            }
        }

        SafeParcelReader.l(end, parcel);
        ActivityRecognitionResult result = new ActivityRecognitionResult();
        // A missing field 1 leaves the list null, and a missing field 2 or 3 leaves a time at
        // zero, so either case fails these checks; fields 4 and 5 simply stay 0 and null when
        // absent.
        Checks.checkArgument("Must have at least 1 detected activity", probableActivities != null && !probableActivities.isEmpty());
        Checks.checkArgument("Must set times", timestamp > 0L && elapsedRealtime > 0L);
        result.b = probableActivities;
        result.c = timestamp;
        result.d = elapsedRealtime;
        result.e = currentOffset;
        result.f = extraData;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}

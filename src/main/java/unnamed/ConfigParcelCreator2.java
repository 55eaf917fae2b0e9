/*
 * Reads a ParcelableResult from a Parcel in the SafeParcel layout. Fields are taken by id in
 * whatever order they appear, each into a local that starts at its default, and the result is
 * built once the object's end is reached. newArray gives typed arrays for the Parcelable
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        DeviceSettings existingSettings = null;
        boolean sentryActivitySwitch = false;
        boolean alertutions = false;
        int[] deviceAlertItems = null;
        int notificationMax = 0;
        int[] sentryActivityItems = null;

        int parcelStart = SafeParcelReader.validateObjectHeader(source);

        // validateObjectHeader's return value marks where this object ends, so the loop never
        // reads into data that follows it in the parcel.
        while (source.dataPosition() < parcelStart) {
            int param = source.readInt();
            char paramType = (char) param;

            // The low 16 bits of the header pick the field; ids 4 and 6 both fill int arrays, and
            // a repeated id keeps only the last value read.
            switch (paramType) {
                case 1:
                    existingSettings = SafeParcelReader.createParcelable(source, param, DeviceSettings.CREATOR);
                    break;
                case 2:
                    sentryActivitySwitch = SafeParcelReader.m(param, source);
                    break;
                case 3:
                    alertutions = SafeParcelReader.m(param, source);
                    break;
                case 4:
                    deviceAlertItems = SafeParcelReader.e(param, source);
                    break;
                case 5:
                    notificationMax = SafeParcelReader.s(param, source);
                    break;
                case 6:
                    sentryActivityItems = SafeParcelReader.e(param, source);
                    break;
                default:
                    SafeParcelReader.x(param, source);
                    break;
            }
        }

        SafeParcelReader.l(parcelStart, source);
        // Fields the sender omitted arrive as null, false or 0; e.g. a parcel holding only id 5
        // gives null settings, both flags false and both arrays null.
        return new ParcelableResult(existingSettings,
                sentryActivitySwitch, alertutions,
                deviceAlertItems, notificationMax, sentryActivityItems);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}

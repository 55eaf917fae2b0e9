/*
 * Rebuilds a settings holder from a parcel by reading numbered fields up to the block's end, then
 * passes whatever it found to the constructor. Fields may arrive in any order, and any field that
 * is absent keeps its default of null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SettingsParcelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        int length = SafeParcelReader.y(in);
        ArrayList menu = null;
        ArrayList submenu = null;
        String sub = null, name = null, key = null;
        boolean accessible = false;
        boolean visible = false;
        boolean enabled = false;
        while (in.dataPosition() < length) {
            int header = in.readInt();
            // The field number is the low 16 bits of each header int.
            switch ((char) (65535 & header)) {
                case 1:
                    accessible = SafeParcelReader.m(header, in);
                    break;
                case 2:
                    name = SafeParcelReader.g(header, in);
                    break;
                case 3:
                    sub = SafeParcelReader.g(header, in);
                    break;
                case 4:
                    visible = SafeParcelReader.m(header, in);
                    break;
                case 5:
                    key = SafeParcelReader.g(header, in);
                    break;
                case 6:
                    menu = SafeParcelReader.i(header, in);
                    break;
                case 7:
                    enabled = SafeParcelReader.m(header, in);
                    break;
                case 8:
                    submenu = SafeParcelReader.k(in, header, SettingsItem.CREATOR);
                    break;
                // Field numbers other than 1 to 8 all go to this branch.
                default:
                    SafeParcelReader.x(header, in);
                    break;
            }
        }
        SafeParcelReader.l(length, in);
        // The arguments follow field numbers 1 to 8 in order, so a new field needs both a case
        // above and a constructor slot.
        return new ParcelDataHolder.Settings(accessible, name, sub, visible, key, menu, enabled, submenu);
    }

    @Override
    public Object[] newArray(int size) {
        // The array is sized for settings holders, matching the type createFromParcel returns.
        return new ParcelDataHolder.Settings[size];
    }
}

/*
 * Rebuilds a ContactModel.Holder from a parcel by reading tagged fields until the position bounded
 * by y's result. Each field header is an int whose low 16 bits, taken by the char cast, pick ids 2
 * to 8. Each of those ids is read through g into one of seven strings. Any other id is handed to x
 * with its header. Ids that never appear leave their string null, and a repeated id keeps its last
 * value. l is called with the bound once the loop ends, and only then is the Holder built with 0
 * and given the seven strings in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HolderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array has the Holder element type and every slot starts null.
        return new ContactModel.Holder[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < y) {
            int readInt2 = parcel.readInt();
            switch ((char) readInt2) {
                case 2:
                    str = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 4:
                    str3 = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 5:
                    str4 = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 6:
                    str5 = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 7:
                    str6 = SafeParcelReader.g(readInt2, parcel);
                    break;
                case 8:
                    str7 = SafeParcelReader.g(readInt2, parcel);
                    break;
                default:
                    SafeParcelReader.x(readInt2, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);
        ContactModel.Holder hVar = new ContactModel.Holder(0);
        hVar.firstPart = str;
        hVar.secondPart = str2;
        hVar.thirdPart = str3;
        hVar.fourthPart = str4;
        hVar.fifthPart = str5;
        hVar.sixthPart = str6;
        hVar.seventhPart = str7;
        return hVar;
    }
}

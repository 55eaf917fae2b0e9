/*
 * Rebuilds a ContactModel.TaskBuilder from a Parcel. It reads tagged entries until the parcel
 * position reaches the end value obtained from the header. By tag, it fills five strings and two
 * TaskField values, then copies them into a new builder. newArray returns arrays of that same
 * builder type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TaskInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        String fifthString = null;
        ContactModel.TaskField firstField = null;
        ContactModel.TaskField secondField = null;
        // Each entry starts with an int whose low 16 bits, taken by the char cast, choose the
        // target field. Tags other than 2 through 8 go to the default branch, so no field is set
        // for them.
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    firstString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 3:
                    secondString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 4:
                    thirdString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 5:
                    fourthString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 6:
                    fifthString = SafeParcelReader.g(readInt, parcel);
                    break;
                case 7:
                    firstField = SafeParcelReader.f(parcel, readInt, ContactModel.TaskField.CREATOR);
                    break;
                case 8:
                    secondField = SafeParcelReader.f(parcel, readInt, ContactModel.TaskField.CREATOR);
                    break;
                default:
                    SafeParcelReader.x(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(y, parcel);

        // Any tag absent from the parcel leaves its field null on the builder.
        ContactModel.TaskBuilder result = new ContactModel.TaskBuilder(0);

        result.firstString = firstString;
        result.secondString = secondString;
        result.thirdString = thirdString;
        result.fourthString = fourthString;
        result.fifthString = fifthString;
        result.firstField = firstField;
        result.secondField = secondField;

       return result;
    }

    /**
     * Array element type matches the objects createFromParcel returns.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ContactModel.TaskBuilder[i];
    }
}

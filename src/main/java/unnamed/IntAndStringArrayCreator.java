/*
 * Rebuilds a ContactModel.IntAndStringArray from a SafeParcel block. It reads field headers until
 * the block's end, takes field 2 as an int and field 3 as a string array, and skips any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntAndStringArrayCreator implements Parcelable.Creator<ContactModel.IntAndStringArray> {
   @Override
   public ContactModel.IntAndStringArray createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.y(parcel);
      int number = 0;
      String[] strings = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits, which serve here as the field id; fields
         // that never appear keep 0 and null.
         switch((char)header) {
            case 2:
               number = SafeParcelReader.s(header, parcel);
               break;
            case 3:
               strings = SafeParcelReader.h(header, parcel);
               break;
            default:
               SafeParcelReader.x(header, parcel);
         }
      }

      SafeParcelReader.l(end, parcel);
      ContactModel.IntAndStringArray result = new ContactModel.IntAndStringArray(0);
      result.number = number;
      result.strings = strings;
      return result;
   }

   @Override
   public ContactModel.IntAndStringArray[] newArray(int size) {
      return new ContactModel.IntAndStringArray[size];
   }
}

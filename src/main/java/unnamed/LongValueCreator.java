/*
 * Rebuilds a ParcelableLong from a SafeParcel block, taking field 1 as its long value and skipping
 * any other id; if field 1 is absent, the value is 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongValueCreator implements Parcelable.Creator<ParcelableLong> {
   @Override
   public ParcelableLong createFromParcel(Parcel parcel) {
      // header holds the block's end position and bounds the loop below.
      int header = SafeParcelReader.y(parcel);
      long value = 0L;

      while(parcel.dataPosition() < header) {
         int field = parcel.readInt();
         if ((char)field != 1) {
            SafeParcelReader.x(field, parcel);
         } else {
            value = SafeParcelReader.u(field, parcel);
         }
      }

      SafeParcelReader.l(header, parcel);
      return new ParcelableLong(value);
   }

   @Override
   public ParcelableLong[] newArray(int size) {
      return new ParcelableLong[size];
   }
}

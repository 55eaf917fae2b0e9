/*
 * Three-state access result that crosses a Parcel as its ordinal; isAllowed is true only for
 * Allowed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum AccessStatus implements Parcelable {
   Allowed,
   DisallowedUnsupported,
   DisallowedRole;

   public static final Creator<AccessStatus> CREATOR = new Creator<AccessStatus>() {
      @Override
      public AccessStatus createFromParcel(Parcel parcel) {
         // Reads back the ordinal written by writeToParcel, so reordering the constants changes
         // how existing parcels decode; an out-of-range int throws ArrayIndexOutOfBoundsException.
         return AccessStatus.values()[parcel.readInt()];
      }

      @Override
      public AccessStatus[] newArray(int size) {
         return new AccessStatus[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   public boolean isAllowed() {
      return this == Allowed;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(ordinal());
   }
}

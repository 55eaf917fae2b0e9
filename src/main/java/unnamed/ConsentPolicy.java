package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The role of a chat group member: the owner who created the group, a wearer (a kid's watch), or
 * another caregiver.
 */
public enum ConsentPolicy implements Parcelable {
   Owner,
   Wearer,
   Other;

   public static final Creator<ConsentPolicy> CREATOR = new Creator<ConsentPolicy>() {
      @Override
      public ConsentPolicy createFromParcel(Parcel parcel) {
         return ConsentPolicy.values()[parcel.readInt()];
      }

      @Override
      public ConsentPolicy[] newArray(int size) {
         return new ConsentPolicy[size];
      }
   };

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(ordinal());
   }
}

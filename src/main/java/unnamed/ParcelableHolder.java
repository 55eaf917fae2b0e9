package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ParcelableHolder extends BaseMediaItem {
   public static final Parcelable.Creator<ParcelableHolder> CREATOR = new Parcelable.Creator<ParcelableHolder>() {
      @Override
      public ParcelableHolder createFromParcel(Parcel parcel) {
         // Only payload crosses the parcel, so extra and flags come back as null and 0 after a
         // round trip.
         ParcelableHolder holder = new ParcelableHolder(0);
         holder.payload = ParcelHelper.readParcelable(parcel, ActivationState.class);
         return holder;
      }

      @Override
      public ParcelableHolder[] newArray(int size) {
         return new ParcelableHolder[size];
      }
   };
   @Nullable
   public ActivationState payload;
   @Nullable
   public CallbackAdapter4 extra = null;
   public int flags = 0;

   public ParcelableHolder() {
   }

   /**
    * Copies references, so both holders share the same payload and extra objects.
    */
   public ParcelableHolder(@NonNull ParcelableHolder other) {
      this.payload = other.payload;
      this.extra = other.extra;
      this.flags = other.flags;
   }

   // Creates an empty holder; the argument is ignored.
   public ParcelableHolder(int unused) {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int flags) {
      // Must stay in step with createFromParcel, which reads back only this one value.
      parcel.writeParcelable(this.payload, flags);
   }
}

/*
 * Holds an optional ActivationState payload along with an extra callback and an int of flags. Only
 * the payload crosses a Parcel, so after unparceling, extra is null and flags is 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class GalleryInfoHeader extends BaseMediaItem {
   public static final Parcelable.Creator<GalleryInfoHeader> CREATOR = new Parcelable.Creator<GalleryInfoHeader>() {
      @Override
      public GalleryInfoHeader createFromParcel(Parcel parcel) {
         // Reading starts from the empty int constructor and then fills payload from the single
         // parcelable that writeToParcel writes.
         GalleryInfoHeader holder = new GalleryInfoHeader(0);
         holder.payload = ParcelHelper.readParcelable(parcel, ActivationState.class);
         return holder;
      }

      @Override
      public GalleryInfoHeader[] newArray(int size) {
         return new GalleryInfoHeader[size];
      }
   };
   @Nullable
   public ActivationState payload;
   @Nullable
   public CallbackAdapter4 extra = null;
   public int flags = 0;

   public GalleryInfoHeader() {
   }

   /**
    * Copies the two references and flags; the payload and extra objects are shared, not cloned.
    */
   public GalleryInfoHeader(@NonNull GalleryInfoHeader other) {
      this.payload = other.payload;
      this.extra = other.extra;
      this.flags = other.flags;
   }

   // Creates an empty holder; the argument is ignored.
   public GalleryInfoHeader(int unused) {
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(@NonNull Parcel parcel, int flags) {
      parcel.writeParcelable(this.payload, flags);
   }
}

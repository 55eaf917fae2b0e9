package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class IntentWrapper extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<IntentWrapper> CREATOR = new IntentWrapperCreator();
  @NonNull
  public final Intent intent;

  /**
   * @param forward the intent to wrap
   */
  public IntentWrapper(@NonNull Intent forward) {
    // Keeps the caller's Intent without copying it.
    this.intent = forward;
  }


  /**
   * Writes the wrapped intent as field 1.
   *
   * @param out The Parcel in which the object should be written.
   * @param flags Additional flags about how the object should be written.
   */
  @Override
  public void writeToParcel(@NonNull Parcel out, int flags) {
    // Reserves a size slot that finishSizeHeader fills in after field 1 is written, so every field
    // write must sit between these two calls.
    int headers = LibraryUtils.writeSizePlaceholder(20293, out);
    LibraryUtils.writeParcelable(out, 1, this.intent, flags, false);
    LibraryUtils.finishSizeHeader(headers, out);
  }
}

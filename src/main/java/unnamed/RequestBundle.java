/*
 * Parcelable wrapper around a single Bundle. It writes the bundle as field 1 of a size-prefixed
 * block and is paired with ParcelableBundleCreator for reading.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class RequestBundle extends ParcelableBase {
  @NonNull
  public static final Parcelable.Creator<RequestBundle> CREATOR = new ParcelableBundleCreator();

  @NonNull
  public final Bundle requestBundle;

  public RequestBundle(@NonNull Bundle requestBundle) {
    super();
    ArgumentChecks.checkNotNullParameter(requestBundle, "requestBundle");
    this.requestBundle = requestBundle;
  }

  @Override
  public final void writeToParcel(@NonNull Parcel dest, int flags) {
    ArgumentChecks.checkNotNullParameter(dest, "dest");
    // The size placeholder is written first and completed after the bundle, so the block's length
    // is known when it is read back.
    int start = LibraryUtils.writeSizePlaceholder(20293, dest);
    LibraryUtils.writeBundle(dest, 1, this.requestBundle, false);
    LibraryUtils.finishSizeHeader(start, dest);
  }
}

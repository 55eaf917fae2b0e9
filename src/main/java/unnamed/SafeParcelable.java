/*
 * Parcelable subtype that adds a shared non-null string constant, NULL.
 */
package unnamed;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SafeParcelable extends Parcelable {

    @NonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";

}

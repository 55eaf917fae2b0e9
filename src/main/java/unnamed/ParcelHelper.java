package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;
import androidx.core.os.ParcelCompat;

/**
 * Reads a Parcelable of a known class back from a parcel or an intent extra, with that class's
 * loader, on every API level (through androidx.core).
 */
public final class ParcelHelper {

    @Nullable
    public static <T extends Parcelable> T readParcelable(@NonNull Parcel parcel, @NonNull Class<T> type) {
        return ParcelCompat.readParcelable(parcel, type.getClassLoader(), type);
    }

    /** The value was written with writeParcelable, so it is read back the same way. */
    @Nullable
    public static <T extends Parcelable> T readTyped(@NonNull Parcel parcel, @NonNull Class<T> type) {
        return readParcelable(parcel, type);
    }

    @Nullable
    public static <T extends Parcelable> T getParcelableExtra(@NonNull Intent intent, @NonNull String name, @NonNull Class<T> type) {
        return IntentCompat.getParcelableExtra(intent, name, type);
    }
}

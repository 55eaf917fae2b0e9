/*
 * Rebuilds a StringBundleEntry from a parcel. It reads header ints while the parcel position stays
 * below the value SafeParcelReader.y returned, keeping field 1 as the text and field 2 as the
 * bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleCreator implements Parcelable.Creator {
    @Override
    public final @NonNull Object createFromParcel(@NonNull Parcel parcel) {
        int y = SafeParcelReader.y(parcel);
        // A field that is not present in the parcel stays null in the created entry.
        String text = null;
        Bundle bundle = null;

        while (parcel.dataPosition() < y) {
            int t = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int as the field id. Id 1 gives
            // the text, id 2 gives the bundle, and any other id is passed to x along with its
            // header.
            char typeToken = (char) t;
            if (typeToken != 0x01) {
                if (typeToken != 0x02) {
                    SafeParcelReader.x(t, parcel);
                } else {
                    bundle = SafeParcelReader.b(t, parcel);
                }
            } else {
                text = SafeParcelReader.g(t, parcel);
            }
        }

        SafeParcelReader.l(y, parcel);
        return new StringBundleEntry(text, bundle);
    }

    @Override
    public final @NonNull Object[] newArray(int i) {
        return new StringBundleEntry[i];
    }
}

/*
 * Base for parcelable PairMap values whose equality and hash come from the fields in
 * getFieldMappings that are set. Such a value can also be marshalled to a byte array through a
 * temporary Parcel.
 */
package unnamed;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ParcelableValue extends PairMap implements SafeParcelable {
    @Override
    public final int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    @Override
    @Nullable
    public Object getValueObject(@NonNull String str) {
        return null;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        // The other object must be an instance of this object's runtime class.
        if (!getClass().isInstance(o)) {
            return false;
        }
        PairMap other = (PairMap) o;
        // A field set on only one side fails the comparison; a field set on both sides must hold
        // values equal under EqualityUtils.
        for (SpecDescriptor entry : getFieldMappings().values()) {
            if (isFieldSet(entry)) {
                if (!other.isFieldSet(entry) || !EqualityUtils.equal(getFieldValue(entry), other.getFieldValue(entry))) {
                    return false;
                }
            } else if (other.isFieldSet(entry)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iHashCode = 0;
        // Unset fields are skipped, and each set value is folded in as hash*31+value; for example,
        // values hashing to 2 and then 5 give 2, then 2*31+5=67.
        for (SpecDescriptor entry : getFieldMappings().values()) {
            if (isFieldSet(entry)) {
                Object fieldValue = getFieldValue(entry);
                // A set field that holds null fails here instead of throwing inside hashCode.
                Preconditions2.checkNotNull(fieldValue);
                iHashCode = (iHashCode * 31) + fieldValue.hashCode();
            }
        }
        return iHashCode;
    }

    @Override
    public boolean isPrimitiveFieldSet(@NonNull String str) {
        return false;
    }

    @NonNull
    public byte[] toByteArray() {
        // The parcel is filled by writeToParcel with flags 0, marshalled, and recycled before its
        // bytes are returned.
        Parcel parcelObtain = Parcel.obtain();
        writeToParcel(parcelObtain, 0);
        byte[] bArrMarshall = parcelObtain.marshall();
        parcelObtain.recycle();
        return bArrMarshall;
    }
}

/*
 * Holds one named, timestamped user attribute whose value is a Long, a Double, a String, or none.
 * The value constructor accepts a typed Object and keeps at most one of the three slots set, with
 * type 2. The field constructor takes every slot directly. getValue reads the slots back in a
 * fixed order, and parceling is handed to the creator class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class UserAttributeValue extends ParcelableBase {
    public static final Parcelable.Creator<UserAttributeValue> CREATOR = new MessageRecordCreator();

    public final int type;
    public final String name;
    public final long timestamp;
    @Nullable
    public final String stringValue;
    @Nullable
    public final Double doubleValue;
    @Nullable
    public final Long longValue;
    public final String key;

    @Nullable
    public final Object getValue() {
        // The order is long first, then double, then string. So if the field constructor sets both
        // longValue 5 and stringValue "x", getValue returns 5.
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        } else {
            Double doubleValue = this.doubleValue;
            if (doubleValue != null) {
                return doubleValue;
            } else {
                String stringValue = this.stringValue;
                return stringValue != null ? stringValue : null;
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel output, int flags) {
        MessageRecordCreator.writeToParcel(this, output);
    }

    public UserAttributeValue(UserAttributeBuilder builder) {
        this(builder.timestamp, builder.value, builder.name, builder.key);
    }

    public UserAttributeValue(long timestamp, @Nullable Object value, String name, String key) {
        // name goes through checkNotEmpty before any field is assigned.
        Preconditions2.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.key = key;
        // A null value leaves all three slots null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            // Only Long, String and Double are accepted. An Integer or Float, for instance, throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }

    }

    public UserAttributeValue(int type, String name, long timestamp, @Nullable Long longValue, Float floatValue, @Nullable String stringValue, String key, @Nullable Double doubleValue) {
        super();
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1, floatValue replaces the given doubleValue even when it is null. For example,
        // floatValue 1.5f with doubleValue 2.0 stores 1.5, and a null floatValue stores null.
        if (type == 1) {
            if (floatValue != null) {
                doubleValue = floatValue.doubleValue();
            } else {
                doubleValue = null;
            }
        }
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.key = key;
    }
}

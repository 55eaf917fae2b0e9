/*
 * Enumerates device kinds with lowercase wire strings used by Gson and by fromValueString, and
 * makes them Parcelable by writing only the ordinal. Unknown has no string and is the fallback for
 * unmatched input. Reading a parcel indexes values() with the stored ordinal, so the writing side
 * and the reading side need the same constant order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public enum DeviceType implements Parcelable {
    @SuppressWarnings("unused")
    Unknown(null),

    @SuppressWarnings("unused")
    @SerializedName("smartphone")
    Smartphone("smartphone"),

    @SuppressWarnings("unused")
    @SerializedName("band")
    Band("band"),

    @SuppressWarnings("unused")
    @SerializedName("contact")
    Contact("contact");

    final String _assignmentValue;

    DeviceType(final String newAssignValue)
    {
        this._assignmentValue = newAssignValue;
    }

    public String toValueString()
    {
        return _assignmentValue;
    }

    /**
     * Matching ignores case, so "BAND" or "Band" yields Band. Null or any other string, including
     * "unknown", yields Unknown, because Unknown's value is null and is never compared.
     */
    public static DeviceType fromValueString(final String value)
    {
        if (value != null)
        {
            if (value.equalsIgnoreCase(Smartphone._assignmentValue))
            {
                return Smartphone;
            }

            if (value.equalsIgnoreCase(Band._assignmentValue))
            {
                return Band;
            }

            if (value.equalsIgnoreCase(Contact._assignmentValue))
            {
                return Contact;
            }
        }

        return DeviceType.Unknown;
    }

    public static boolean isBand(@Nullable final DeviceType deviceType)
    {
        return deviceType != null && deviceType == Band;
    }

    public static boolean isSmartphone(@Nullable final DeviceType deviceType)
    {
        return deviceType != null && deviceType == Smartphone;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeInt(this.ordinal());
    }

    public static final Creator<DeviceType> CREATOR = new Creator<DeviceType>()
    {
        @Override
        public DeviceType createFromParcel(final Parcel inParcel)
        {
            // The stored ordinal picks the constant, so 2 maps to Band. An int outside 0 to 3
            // throws ArrayIndexOutOfBoundsException.
            return DeviceType.values()[inParcel.readInt()];
        }

        @Override
        public DeviceType[] newArray(final int size)
        {
            return new DeviceType[size];
        }
    };
}

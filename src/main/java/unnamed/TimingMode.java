/*
 * Three-value timing enum whose lowercase JSON names are mapped by Gson's SerializedName. In a
 * Parcel it travels as its constant name and is read back through parseFrom.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum TimingMode implements Parcelable, Serializable {
    @SerializedName("before")
    BEFORE,

    @SerializedName("after")
    AFTER,

    @SerializedName("before_and_after")
    BEFORE_AND_AFTER;

    /**
     * Parses the value contained in the specified string
     * @param s The string
     * @return The value contained in the specified string if found, otherwise {@link #BEFORE_AND_AFTER}
     */
    @NonNull
    public static TimingMode parseFrom(@Nullable String s) {
        // Matching ignores case, so "after" and "AFTER" both give AFTER. A null, the text
        // "before_and_after" or any unknown value falls to BEFORE_AND_AFTER.
        if (BEFORE.name().equalsIgnoreCase(s)) {
            return BEFORE;
        } else if (AFTER.name().equalsIgnoreCase(s)) {
            return AFTER;
        }
        return BEFORE_AND_AFTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The constant name written here is parsed back by createFromParcel, so each constant
        // survives the round trip.
        dest.writeString(name());
    }

    public static final Parcelable.Creator<TimingMode> CREATOR = new Parcelable.Creator<TimingMode>() {

        @Override
        public TimingMode createFromParcel(Parcel source) {
            return TimingMode.parseFrom(source.readString());
        }

        @Override
        public TimingMode[] newArray(int size) {
            return new TimingMode[size];
        }
    };
}

/*
 * Parcelable request for more media of a given scope, with an optional count and a once-per-year
 * flag. The no-argument constructor gives the defaults: flag off, older media, no count. The int
 * constructor builds an empty instance that createFromParcel fills field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Parcelable request for more media. writeToParcel and createFromParcel must keep the same order:
 * int flag, parcelable scope, then the count as a value (null when no count is set).
 */
public final class NeedMoreMediaInfo extends BaseMediaItem {
    public boolean onePerYear;
    public MediaScope mediaType;
    public Long requestedCount;

    public NeedMoreMediaInfo() {
        this.onePerYear = false;
        this.mediaType = MediaScope.OLDER_MEDIA;
        this.requestedCount = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @NonNull
    public final String toString() {
        // %d prints a null count as "null", and the flag adds "onePerYear" only when it is set.
        return String.format(Locale.getDefault(), "↻ need more %s [%d] %s", new Object[]{this.mediaType, this.requestedCount, this.onePerYear ? "onePerYear" : ""});
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(this.onePerYear ? 1 : 0);
        parcel.writeParcelable(this.mediaType, i);
        // Written as a value, so a null count is parcelled too.
        parcel.writeValue(this.requestedCount);
    }

    public NeedMoreMediaInfo(@NonNull MediaScope mediaScope, Long l, boolean z) {
        this.mediaType = mediaScope;
        requestedCount = l;
        onePerYear = z;
    }

    /**
     * Leaves every field at its Java default, with the flag false and scope and count null, until
     * createFromParcel assigns them.
     */
    public NeedMoreMediaInfo(int i) {}

    public static final Parcelable.Creator<NeedMoreMediaInfo> CREATOR = new Parcelable.Creator<NeedMoreMediaInfo>() {

        @Override
        public final NeedMoreMediaInfo createFromParcel(Parcel parcel) {
            NeedMoreMediaInfo needMoreMediaInfo = new NeedMoreMediaInfo(0);
            needMoreMediaInfo.onePerYear = parcel.readInt() != 0;
            needMoreMediaInfo.mediaType = ParcelHelper.readParcelable(parcel, MediaScope.class);
            // readValue needs a class loader for the stored type. It returns null when null was
            // written, or a Long otherwise.
            needMoreMediaInfo.requestedCount = (Long) parcel.readValue(Long.class.getClassLoader());
            return needMoreMediaInfo;
        }

        @Override
        public final NeedMoreMediaInfo[] newArray(int i) {
            // newArray returns an array of the requested size with every slot null.
            return new NeedMoreMediaInfo[i];
        }
    };
}

/*
 * Four media scopes passed as a Parcelable; writeToParcel writes the ordinal and CREATOR indexes
 * values() with it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public enum MediaScope implements Parcelable {
    LATEST_MEDIA,
    NEWER_MEDIA,
    OLDER_MEDIA,
    NEWER_AND_OLDER_MEDIA;

    public static final Parcelable.Creator<MediaScope> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Because the ordinal is the parcelled form, reordering constants changes what a
            // parcel decodes to, and an out-of-range int throws ArrayIndexOutOfBoundsException.
            return MediaScope.values()[parcel.readInt()];
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new MediaScope[i];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean isBoth() {
        return this == NEWER_AND_OLDER_MEDIA;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ordinal());
    }
}

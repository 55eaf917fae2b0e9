package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of a backed-up media file: the server's type "video" is VIDEO, any other is PICTURE.
 * Parceled as its ordinal, like MediaScope.
 */
public enum GalleryMediaType implements Parcelable {
    PICTURE,
    VIDEO;

    public static final Parcelable.Creator<GalleryMediaType> CREATOR = new Parcelable.Creator<GalleryMediaType>() {
        @Override
        public GalleryMediaType createFromParcel(Parcel parcel) {
            return GalleryMediaType.values()[parcel.readInt()];
        }

        @Override
        public GalleryMediaType[] newArray(int size) {
            return new GalleryMediaType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}

package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of a backed-up media file: the server's type "video" is VIDEO, any other is PICTURE.
 * Parceled as its ordinal, like MediaScope.
 */
public enum MediaType2 implements Parcelable {
    PICTURE,
    VIDEO;

    public static final Parcelable.Creator<MediaType2> CREATOR = new Parcelable.Creator<MediaType2>() {
        @Override
        public MediaType2 createFromParcel(Parcel parcel) {
            return MediaType2.values()[parcel.readInt()];
        }

        @Override
        public MediaType2[] newArray(int size) {
            return new MediaType2[size];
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

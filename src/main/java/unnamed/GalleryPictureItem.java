/*
 * Picture entry of a media gallery that adds a parcel creator and a readable toString to the
 * fields kept by MediaGalleryItem. Both constructors pass straight to the superclass.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;

import java.util.Locale;

public final class GalleryPictureItem extends MediaGalleryItem {
    /**
     * Rebuilds items through the Parcel constructor, so the fields are read in whatever order
     * MediaGalleryItem's parcel constructor uses.
     */
    public static final Parcelable.Creator<GalleryPictureItem> CREATOR = new Parcelable.Creator<GalleryPictureItem>() {
        @Override // android.os.Parcelable.Creator
        public final GalleryPictureItem createFromParcel(Parcel parcel) {
            return new GalleryPictureItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final GalleryPictureItem[] newArray(int i) {
            return new GalleryPictureItem[i];
        }
    };

    public GalleryPictureItem(Long id, GalleryMediaType mediaType, long timestamp, Size size, long fileSize, Uri uri, Uri thumbnailUri, String label, Integer count) {
        super(id, mediaType, timestamp, size, fileSize, uri, thumbnailUri, label, count);
    }

    public GalleryPictureItem(Parcel parcel) {
        super(parcel);
    }

    @Override
    @NonNull
    public final String toString() {
        // The timestamp is read as seconds and shown as yyyy/MM/dd, and a null filesCountPerYear
        // prints as -1. For example, id 42 with a null count gives "📷 [42] …, … (-1) …" with the
        // label last.
        return String.format(Locale.getDefault(), "📷 [%d] %s, %s (%s) %s", this.mediaId, this.mediaSize, DateTime.getDateFromEpoch(this.timestampSeconds, "yyyy/MM/dd"), Integer.valueOf(this.filesCountPerYear == null ? -1 : this.filesCountPerYear.intValue()), this.mediaLabel);
    }
}

/*
 * Concrete, parcelable media gallery entry: both constructors delegate to MediaGalleryItem,
 * CREATOR rebuilds items through the Parcel constructor, and toString gives a one-line debug
 * summary.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import androidx.annotation.NonNull;

import com.norveno.shared.helpers.Date_Time.DateTime;

import java.util.Locale;

public final class GalleryItem extends MediaGalleryItem {

    public GalleryItem(Long mediaId, GalleryMediaType mediaType, long timestamp, Size dimension, long durationSeconds, Uri thumbnail, Uri uri, String mediaLabel, Integer previousCursor) {
        super(mediaId, mediaType, timestamp, dimension, durationSeconds, thumbnail, uri, mediaLabel, previousCursor);
    }

    public GalleryItem(Parcel parcel) {
        super(parcel);
    }

    /**
     * Parcelable requires this public static CREATOR; newArray sizes the typed array used for
     * parcelled arrays of items.
     */
    public static final Parcelable.Creator<GalleryItem> CREATOR = new Parcelable.Creator<GalleryItem>() {
        @Override
        public GalleryItem createFromParcel(Parcel parcel) {
            return new GalleryItem(parcel);
        }

        @Override
        public GalleryItem[] newArray(int i) {
            return new GalleryItem[i];
        }
    };

    @Override
    @NonNull
    public String toString() {
        final Locale locale = Locale.getDefault();
        // Digits follow the default locale, and the date comes from timestampSeconds with the
        // pattern yyyy/MM/dd; a null filesCountPerYear prints as -1 instead of null.
        return String.format(locale,
                "\uD83C\uDF9E [%d] %s %dsec, %s (%s) %s",
                mediaId,
                mediaSize,
                durationSeconds,
                DateTime.getDateFromEpoch(timestampSeconds, "yyyy/MM/dd"),
                filesCountPerYear == null ? -1 : filesCountPerYear,
                mediaLabel
        );
    }
}

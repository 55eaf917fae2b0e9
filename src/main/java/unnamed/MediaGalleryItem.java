/*
 * A Parcelable media item that holds an id, a timestamp, a media type, a size, a duration,
 * snapshot and payload Uris, a label with its suffix, and an optional count per year. The main
 * constructor fills in defaults for a missing id, label and suffix. The Parcel constructor instead
 * restores every value exactly as writeToParcel wrote it, so the two must read and write the same
 * fields in the same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaGalleryItem extends BaseMediaItem {
    public final Long mediaId;
    public final long timestampSeconds;
    public final long durationSeconds;
    public final GalleryMediaType mediaType;
    public final String mediaLabel;
    public final String fileSuffix;
    public final Size mediaSize;
    public final Uri snapshot;
    public final Uri payload;
    public final Integer filesCountPerYear;
    /**
     * Parcelable needs this to rebuild items and arrays of items from a Parcel.
     */
    public static final Parcelable.Creator<MediaGalleryItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new MediaGalleryItem(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MediaGalleryItem[size];
        }
    };

    public MediaGalleryItem(Long id, @NonNull GalleryMediaType mediaType, long timestampSeconds, @NonNull Size mediaSize, long durationSeconds, Uri snapshot, Uri payload, String label, @Nullable Integer filesCountPerYear) {
        // A null, zero or negative id is replaced by this object's hashCode widened to long, so
        // mediaId is never null.
        this.mediaId = id != null && id.longValue() > 0L ? id.longValue() : (long) hashCode();
        this.timestampSeconds = timestampSeconds;
        // Without a label, the payload's last path segment is used.
        if (label == null && payload != null) {
            label = payload.getLastPathSegment();
        }
        if (label != null) {
            // labels without an extension get the generic suffix
            int dotIndex = label.indexOf('.');
            this.fileSuffix = dotIndex >= 0 ? label.substring(dotIndex) : ".media";
            this.mediaLabel = label;
        } else {
            // With neither a label nor a payload, the label is the object's hashCode as text.
            this.mediaLabel = String.valueOf(hashCode());
            this.fileSuffix = ".media";
        }
        this.mediaType = mediaType;
        this.mediaSize = mediaSize;
        this.durationSeconds = durationSeconds;
        this.snapshot = snapshot;
        this.payload = payload;
        this.filesCountPerYear = filesCountPerYear;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "MediaGalleryItem{_id=" + this.mediaId + ", _timestampSeconds=" + this.timestampSeconds + ", _mediaType=" + this.mediaType + ", _mediaSize=" + this.mediaSize + ", _mediaDurationSeconds=" + this.durationSeconds + ", _mediaLabel='" + this.mediaLabel + "', _fileSuffix='" + this.fileSuffix + "', _snapshot=" + this.snapshot + ", _payload=" + this.payload + ", _filesCountPerYear=" + this.filesCountPerYear + '}';
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The order here must match the Parcel constructor, which reads the values back one by
        // one.
        parcel.writeLong(this.mediaId.longValue());
        parcel.writeLong(this.timestampSeconds);
        parcel.writeParcelable(this.mediaType, flags);
        // Size is written as its text form, for example "640x480", which Size.parseSize reads
        // back.
        parcel.writeString(this.mediaSize.toString());
        parcel.writeLong(this.durationSeconds);
        parcel.writeString(this.mediaLabel);
        parcel.writeString(this.fileSuffix);
        parcel.writeParcelable(this.snapshot, flags);
        parcel.writeParcelable(this.payload, flags);
        Integer num = this.filesCountPerYear;
        // -1 marks a missing count
        parcel.writeInt(num == null ? -1 : num.intValue());
    }

    /**
     * This skips the main constructor's defaulting, so the id, label and suffix come back
     * unchanged.
     */
    public MediaGalleryItem(Parcel parcel) {
        this.mediaId = Long.valueOf(parcel.readLong());
        this.timestampSeconds = parcel.readLong();
        this.mediaType = ParcelHelper.readParcelable(parcel, GalleryMediaType.class);
        this.mediaSize = Size.parseSize(parcel.readString());
        this.durationSeconds = parcel.readLong();
        this.mediaLabel = parcel.readString();
        this.fileSuffix = parcel.readString();
        this.snapshot = ParcelHelper.readParcelable(parcel, Uri.class);
        this.payload = ParcelHelper.readParcelable(parcel, Uri.class);
        int readInt = parcel.readInt();
        // Any negative value reads back as null, not just -1.
        this.filesCountPerYear = readInt < 0 ? null : Integer.valueOf(readInt);
    }
}

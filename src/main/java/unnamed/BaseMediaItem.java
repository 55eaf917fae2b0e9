package unnamed;

import android.os.Parcelable;

/**
 * An entry of the media gallery's list: a media file (MediaGalleryItem) or the marker that asks
 * for more (NeedMoreMediaInfo). Both travel in intents, so both are Parcelable.
 */
public abstract class BaseMediaItem implements Parcelable {
}

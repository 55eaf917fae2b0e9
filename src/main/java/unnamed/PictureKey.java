package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Key of a picture in ImageCacheManager and in the picture_key columns: the text of the picture's
 * uri (an http(s) url, a file path or a "picture://" key made by the cache).
 */
public final class PictureKey implements Parcelable {

    public static final Parcelable.Creator<PictureKey> CREATOR = new Parcelable.Creator<PictureKey>() {
        @Override
        public PictureKey createFromParcel(Parcel source) {
            return new PictureKey(source.readString());
        }

        @Override
        public PictureKey[] newArray(int size) {
            return new PictureKey[size];
        }
    };

    /** The key text; null or empty for a key that names no picture. */
    @Nullable
    public final String path;

    /** The same key as a Uri, or null when path is null. */
    @Nullable
    public final Uri uri;

    public PictureKey(@Nullable String path) {
        this.path = path;
        this.uri = path == null ? null : Uri.parse(path);
    }

    public PictureKey(@Nullable Uri uri) {
        this.path = uri == null ? null : uri.toString();
        this.uri = uri;
    }

    public static PictureKey fromUri(@Nullable Uri uri) {
        return new PictureKey(uri);
    }

    /** A key is valid when it names a picture, that is its path is neither null nor empty. */
    public static boolean isValid(@Nullable PictureKey key) {
        return key != null && !TextUtils.isEmpty(key.path);
    }

    /** Logs a key that names no picture; callers then fall back to a default picture. */
    public static void ensureValid(@Nullable PictureKey key) {
        if (!isValid(key)) {
            Logger2.warn("picture key %s names no picture", key);
        }
    }

    /** Two keys are equal when their paths are; two null keys are equal too. */
    public static boolean areEqual(@Nullable PictureKey key1, @Nullable PictureKey key2) {
        if (key1 == null || key2 == null) {
            return key1 == key2;
        }
        return TextUtils.equals(key1.path, key2.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PictureKey && areEqual(this, (PictureKey) o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}

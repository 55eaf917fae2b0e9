/*
 * Glide image header parser that answers only orientation queries, reading the EXIF orientation
 * tag through ExifInterface and needing API O_MR1 or later. The ByteBuffer variant wraps the
 * buffer as a stream and delegates to the stream variant. Every type query returns UNKNOWN and
 * every MRA check returns false.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import unnamed.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(Build.VERSION_CODES.O_MR1)
public final class ExifOrientationParser
        implements com.bumptech.glide.load.ImageHeaderParser {
    @Override
    public final int getOrientation(@NonNull InputStream is, @NonNull ArrayPool arrayPool)
            throws IOException {
        ExifInterface exif = new ExifInterface(is);
        int orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // A missing tag yields ORIENTATION_NORMAL (1); only ORIENTATION_UNDEFINED (0) is turned
        // into -1, and every other value passes through unchanged.
        return (orientation == 0) ? -1 : orientation;
    }

    @Override
    public final boolean hasJpegMra(@NonNull InputStream is, @NonNull ArrayPool arrayPool) throws IOException {
        return false;
    }

    @NonNull
    @Override
    public final ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public final boolean hasJpegMra(@NonNull ByteBuffer buffer, @NonNull ArrayPool arrayPool) throws IOException {
        return false;
    }

    @NonNull
    @Override
    public final ImageType getType(@NonNull InputStream is) {
        return ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(@NonNull ByteBuffer buffer, @NonNull ArrayPool arrayPool) throws IOException {
        // The buffer is exposed as a stream by ByteBufferUtil.toStream, so both variants share one
        // parsing path.
        return getOrientation(ByteBufferUtil.toStream(buffer), arrayPool);
    }
}

/*
 * Writes a BitmapDrawable resource to a file. It takes out the drawable's Bitmap, wraps it with
 * the pool as a BitmapResource, and hands that to a file encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class BitmapDrawableEncoder implements ResourceEncoder, TypeMarker {
    /**
     * Typed as Object because the second constructor stores SourceEntry values; encode casts them
     * to BitmapPool and FileEncoder, so it works only on instances made by the first constructor.
     */
    public final Object pool;
    public final Object delegate1;

    public BitmapDrawableEncoder(BitmapPool pool, FileEncoder delegate1) {
        this.pool = pool;
        this.delegate1 = delegate1;
    }

    @Override
    public boolean encode(@NonNull Object object, @NonNull File file, @NonNull LoadOptions options1) {
        DecodeResult result = (DecodeResult) object;
        FileEncoder encoder = (FileEncoder) this.delegate1;
        Bitmap bitmap = ((BitmapDrawable) result.get()).getBitmap();
        return encoder.encode(new BitmapResource((BitmapPool) pool, bitmap), file, options1);
    }

    @Override
    @NonNull
    public SourceMode getEncodeStrategy(@NonNull LoadOptions options1) {
        // Reports TRANSFORMED whatever the options.
        return SourceMode.TRANSFORMED;
    }

    public BitmapDrawableEncoder(SourceContext context, SourceEntry first, SourceEntry second) {
        this.pool = first;
        this.delegate1 = second;
    }
}

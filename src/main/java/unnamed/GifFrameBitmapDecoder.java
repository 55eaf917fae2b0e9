/*
 * Resource decoder that turns the next frame of a GifDecoder into a bitmap resource backed by the
 * given pool.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class GifFrameBitmapDecoder implements ResourceDecoder {

    public final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(@NonNull Object obj, @NonNull LoadOptions loadOptions) throws IOException {
        GifDecoder gifDecoder = (GifDecoder) obj;
        // Every source it is offered is accepted.
        return true;
    }

    @Override
    public final DecodeResult decode(@NonNull Object obj, int i, int i2, @NonNull LoadOptions loadOptions) throws IOException {
        // The requested width and height are ignored; each decode advances the GifDecoder by one
        // frame, and a null frame is passed as is to wrapNullable.
        Bitmap nextFrame = ((GifDecoder) obj).getNextFrame();
        return BitmapResource.wrapNullable(this.bitmapPool, nextFrame);
    }
}

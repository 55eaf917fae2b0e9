/*
 * Decodes bitmaps from a ByteBuffer by wrapping the buffer in a reader and handing it, with the
 * requested size, to a Downsampler.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder {

    public final Downsampler downsampler;

    public ByteBufferBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public final boolean canDecode(@NonNull Object data, @NonNull LoadOptions options) throws IOException {
        // Accepts any data, so this decoder never declines a source.
        return true;
    }

    @Override
    public final DecodeResult decode(@NonNull Object data, int width, int height, @NonNull LoadOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) data;
        Downsampler downsampler = this.downsampler;
        // The buffer is wrapped together with two of the downsampler's own fields and decoded at
        // the requested width and height.
        return downsampler.a(new ImageReaders.a(byteBuffer, downsampler.d, downsampler.c), width, height, options, Downsampler.j);
    }
}

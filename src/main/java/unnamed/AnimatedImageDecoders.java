/*
 * Decodes animated WebP and AVIF data through the platform ImageDecoder (API 28 and up) into
 * AnimatedImageDrawable resources. There are two decoders, one for ByteBuffer input and one for
 * InputStream input. Each holds the outer object and uses its header parsers in handles() to
 * accept only the two animated types. The stream decoder also uses the outer object's byte array
 * pool. Both decoders pass their source to decodeAnimated, which either wraps the decoded drawable
 * or fails. The resource estimates its size from the drawable's intrinsic dimensions and stops the
 * animation on recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

@RequiresApi(28)
public final class AnimatedImageDecoders {
    /**
     * Read only by StreamDecoder.handles, which passes it to the header check on streams; the
     * ByteBuffer check does not use it.
     */
    public final ServiceLocator byteArrayPool;
    public final ArrayList parsers;

    public AnimatedImageDecoders(ArrayList parsers, ServiceLocator byteArrayPool) {
        this.parsers = parsers;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * ImageDecoder can hand back a non-animated drawable even for input sniffed as animated. Any
     * result that is not an AnimatedImageDrawable becomes an IOException, so callers see a failed
     * decode rather than a resource of the wrong kind. The listener receives the requested width,
     * height and options.
     */
    public static AnimatedImageDrawableResource decodeAnimated(@NonNull ImageDecoder.Source source, int width, int height, @NonNull LoadOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    public static final class AnimatedImageDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedImageDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        @NonNull
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final int getSize() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            // Counts two full frames of pixels. With 4 bytes per pixel, a 100x50 drawable gives 4
            // * 50 * 100 * 2 = 40000.
            return ConstantsHolder.bytesPerPixel(Bitmap.Config.ARGB_8888) * animatedImageDrawable.getIntrinsicHeight() * animatedImageDrawable.getIntrinsicWidth() * 2;
        }

        @Override
        public final void recycle() {
            AnimatedImageDrawable animatedImageDrawable = this.drawable;
            // Stops playback and drops registered callbacks, so a released drawable no longer
            // calls back into listeners.
            animatedImageDrawable.stop();
            animatedImageDrawable.clearAnimationCallbacks();
        }
    }

    public static final class ByteBufferDecoder implements ResourceDecoder {
        public final AnimatedImageDecoders parsers;

        public ByteBufferDecoder(AnimatedImageDecoders animatedImageDecoders) {
            this.parsers = animatedImageDecoders;
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull LoadOptions options) throws IOException {
            AnimatedImageDecoders animatedImageDecoders = this.parsers;
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(animatedImageDecoders.parsers, (ByteBuffer) obj);
            // Only the two animated types are accepted; static WebP and every other type make this
            // return false.
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        @Override
        public final Resource decode(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) throws IOException {
            ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) obj);
            return AnimatedImageDecoders.decodeAnimated(createSource, width, height, options);
        }
    }

    public static final class StreamDecoder implements ResourceDecoder {
        public final AnimatedImageDecoders parsers;

        public StreamDecoder(AnimatedImageDecoders animatedImageDecoders) {
            this.parsers = animatedImageDecoders;
        }

        @Override
        public final boolean handles(@NonNull Object obj, @NonNull LoadOptions options) throws IOException {
            AnimatedImageDecoders animatedImageDecoders = this.parsers;
            // Unlike the ByteBuffer check, the stream form of the header check also takes the byte
            // array pool.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(animatedImageDecoders.parsers, (InputStream) obj, animatedImageDecoders.byteArrayPool);
            return type == ImageHeaderParser.ImageType.ANIMATED_WEBP || type == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }

        @Override
        public final Resource decode(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) throws IOException {
            // The whole stream is read into a ByteBuffer first, because the ImageDecoder source is
            // built from that buffer.
            ImageDecoder.Source createSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) obj));
            return AnimatedImageDecoders.decodeAnimated(createSource, width, height, options);
        }
    }
}

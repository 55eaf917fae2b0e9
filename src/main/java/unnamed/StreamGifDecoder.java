/*
 * Decodes a GIF from an InputStream by reading the whole stream into a byte array and handing it,
 * wrapped in a ByteBuffer, to the BufferGifDecoder. canDecode decides beforehand whether a stream
 * is accepted at all.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements DataDecoder {
    private static final int BUFFER_SIZE = 16384;
    private static final String TAG = "StreamGifDecoder";
    public final ArrayList parsers;
    public final BufferGifDecoder gifDecoder;
    public final ServiceLocator byteArrayPool;

    public StreamGifDecoder(ArrayList parsers, BufferGifDecoder gifDecoder, ServiceLocator byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final DecodedResource decode(@NonNull Object source, int width, int height, @NonNull LoadOptions options) throws IOException {
        InputStream stream = (InputStream)source;
        // The stream is copied in full, starting from a 16384-byte capacity, so memory use grows
        // with the file size.
        ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
        byte byteData[];
        try {
            byte buffer[] = new byte[BUFFER_SIZE];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.flush();
            byteData = out.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for
            // this tag.
            if (Log.isLoggable(TAG, 5)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            // A read failure makes decode return null instead of throwing, even though the method
            // declares IOException.
            byteData = null;
        }
        DecodedResource resource = null;
        if (byteData != null) {
            ByteBuffer buffer2 = ByteBuffer.wrap(byteData);
            resource = this.gifDecoder.decodeBuffer(buffer2, width, height, options);
        }
        return resource;
    }

    @Override
    public final boolean canDecode(@NonNull Object source, @NonNull LoadOptions options) throws IOException {
        InputStream is = (InputStream)source;
        // Returns true only when the disable-animation option is false and the header check over
        // parsers, stream and pool gives GIF; the option is read first, so the stream is not
        // examined when animation is disabled.
        if (!options.getOption(GifDecodeOptions.disableAnimationOption).booleanValue()
                && com.bumptech.glide.load.a.b(this.parsers, is, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF) {
            return true;
        } else {
            return false;
        }
    }
}

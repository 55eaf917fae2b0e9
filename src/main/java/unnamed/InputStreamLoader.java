/*
 * Binds the generic byte stream base to FractionalMarkerDrawable and passes the config and stream
 * straight to it.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoader extends ByteStreamBase<FractionalMarkerDrawable> {

    public InputStreamLoader(StreamConfig config, InputStream stream) {
        super(config, stream);
    }
}

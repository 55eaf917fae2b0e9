/*
 * ByteStreamBase subclass that adds nothing of its own and only passes a StreamConfig and an
 * InputStream to the base constructor.
 */
package unnamed;

import java.io.InputStream;

public final class StreamWrapper extends ByteStreamBase {

    public StreamWrapper(StreamConfig streamConfig, InputStream inputStream) {
        super(streamConfig, inputStream);
    }

}

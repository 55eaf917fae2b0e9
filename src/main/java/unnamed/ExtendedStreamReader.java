/*
 * Wraps one byte stream with three helper readers that share the base's config and the very same
 * ByteArrayInputStream instance. Any reads they make therefore move one common stream position.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ExtendedStreamReader extends ByteStreamBase<ExtendedStreamEntry> {

    public final HeaderReader primaryReader;
    public final InputStreamLoader secondaryReader;
    public final IndexReader tertiaryReader;

    public ExtendedStreamReader(StreamConfig streamConfig, ByteArrayInputStream byteArrayInputStream) {
        super(streamConfig, byteArrayInputStream);
        this.primaryReader = new HeaderReader(streamConfig, byteArrayInputStream);
        this.secondaryReader = new InputStreamLoader(streamConfig, byteArrayInputStream);
        this.tertiaryReader = new IndexReader(streamConfig, byteArrayInputStream);
    }
}

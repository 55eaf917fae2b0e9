/*
 * Fixes ByteStreamBase to ArrayValue and hands the config and input stream straight to it.
 */
package unnamed;

import java.io.InputStream;

public final class ByteStreamReader extends ByteStreamBase<ArrayValue>
{
    public ByteStreamReader(StreamConfig config, InputStream stream)
    {
        super(config, stream);
    }
}

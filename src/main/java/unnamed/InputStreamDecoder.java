/*
 * Each decode returns a new ByteArrayInputStream over the given bytes, starting at position zero,
 * independent of earlier streams.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InputStreamDecoder implements ByteArrayLoader.ByteDecoder<InputStream> {
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public InputStream decode(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }
}

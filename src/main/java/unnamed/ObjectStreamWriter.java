/*
 * Specialises the encoder base for StreamRecord, passing the context and output stream straight to
 * its constructor.
 */
package unnamed;

import java.io.OutputStream;

public final class ObjectStreamWriter extends AbstractCborEncoder<StreamRecord> {
    public ObjectStreamWriter(WireContext context, OutputStream out) {
        super(context, out);
    }
}

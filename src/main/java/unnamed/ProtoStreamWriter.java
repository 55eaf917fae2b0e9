/*
 * AbstractCborEncoder typed on ArrayValue, adding nothing beyond passing the context and output
 * stream to its parent.
 */
package unnamed;

import java.io.OutputStream;

public final class ProtoStreamWriter extends AbstractCborEncoder<ArrayValue> {
    public ProtoStreamWriter(WireContext context, OutputStream stream) {
        super(context, stream);
    }
}

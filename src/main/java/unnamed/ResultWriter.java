/*
 * Ties AbstractCborEncoder to ResultEntry values and passes the wire context and the output stream
 * straight to it.
 */
package unnamed;

import java.io.OutputStream;

public final class ResultWriter extends AbstractCborEncoder<ResultEntry> {

    public ResultWriter(WireContext ctx, OutputStream outputStream) {
        super(ctx, outputStream);
    }
}

/*
 * Closeable with no fields whose close method does nothing.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableResource implements Closeable {
    @Override
    public final void close() {
    }
}

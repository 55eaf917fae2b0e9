/*
 * Looks up a WebSocket container by loading every registered WebSocketContainerProvider through
 * ServiceLoader. It returns the first non-null container, in the loader's iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.ServiceLoader;

public abstract class WebSocketContainerProvider {
    public abstract WebSocketContainerConfig getContainer();

    public static WebSocketContainerConfig getWebSocketContainer() {
        Iterator it = ServiceLoader.load(WebSocketContainerProvider.class).iterator();
        // The two exceptions tell two failures apart: no provider registered at all, or providers
        // found but each one returned null.
        if (it.hasNext()) {
            do {
                WebSocketContainerConfig container = ((WebSocketContainerProvider) it.next()).getContainer();
                if (container != null) {
                    return container;
                }
            } while (it.hasNext());
            throw new RuntimeException("Could not find an implementation class with a non-null WebSocketContainer.");
        }
        throw new RuntimeException("Could not find an implementation class.");
    }
}

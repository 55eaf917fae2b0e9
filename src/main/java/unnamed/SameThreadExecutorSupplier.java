/*
 * Supplies the executor service returned by Awaitility's sameThreadExecutorService factory
 * whenever get is called.
 */
package unnamed;

import java.util.function.Supplier;

import org.awaitility.core.InternalExecutorServiceFactory;

public final class SameThreadExecutorSupplier implements Supplier {
    @Override
    public final Object get() {
        return InternalExecutorServiceFactory.sameThreadExecutorService();
    }
}

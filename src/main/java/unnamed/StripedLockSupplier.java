/*
 * Guava Supplier whose every get call returns whatever Striped.c() returns.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class StripedLockSupplier implements Supplier {
    @Override
    public final Object get() {
        return Striped.c();
    }
}

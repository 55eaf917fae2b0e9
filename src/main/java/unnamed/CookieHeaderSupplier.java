/*
 * Supplier whose get calls CookieHeaderGenerator.a afresh on each call, with no arguments and no
 * caching.
 */
package unnamed;

import java.util.function.Supplier;

import org.glassfish.grizzly.http.util.CookieHeaderGenerator;

public final class CookieHeaderSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return CookieHeaderGenerator.a();
    }
}

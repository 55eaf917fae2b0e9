/*
 * A Guava predicate that is true only for Class objects that represent interfaces; any other
 * object throws ClassCastException.
 */
package unnamed;

import com.google.common.base.Predicate;

public final class InterfaceFilter implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        return ((Class) obj).isInterface();
    }
}

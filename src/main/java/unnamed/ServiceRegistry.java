/*
 * Snapshots the builder's services into a read-only map, so later changes to the builder do not
 * affect a registry already constructed.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {
    public final Map<Class<?>, Object> services;

    public ServiceRegistry(Builder builder) {
        this.services = Collections.unmodifiableMap(new HashMap<>(builder.services));
    }

    public static final class Builder {
        public final HashMap services = new HashMap();
    }
}

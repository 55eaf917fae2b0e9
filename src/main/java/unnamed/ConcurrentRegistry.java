/*
 * Holds one process-wide, raw-typed ConcurrentHashMap that any thread can read and write.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}

/*
 * Holds one volatile shared-instance slot and an untyped listener set.
 */
package unnamed;

import java.util.HashSet;

public final class ObserverRegistry {
    public static volatile ObserverRegistry instance;
    public final HashSet listeners = new HashSet<>();
}

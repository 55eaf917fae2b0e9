/*
 * A final HashMap from String keys to String values, adding nothing.
 */
package unnamed;

import java.util.HashMap;

public final class HeaderMap extends HashMap<String, String> {
}

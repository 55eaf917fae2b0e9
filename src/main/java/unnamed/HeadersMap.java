/*
 * A HashMap of String to String, given its own type for header entries.
 */
package unnamed;

import java.util.HashMap;

public final class HeadersMap extends HashMap<String, String> {
}

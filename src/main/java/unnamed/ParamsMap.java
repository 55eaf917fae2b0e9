/*
 * A HashMap of String to String, given its own type for parameter entries.
 */
package unnamed;

import java.util.HashMap;

public final class ParamsMap extends HashMap<String, String> {
}

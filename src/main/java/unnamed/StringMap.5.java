package unnamed;

import java.util.HashMap;

/**
 * Adds no members; only names a String-to-String HashMap type.
 */
public final class StringMap extends HashMap<String, String> {
}

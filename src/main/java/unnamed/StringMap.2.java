package unnamed;

import java.util.HashMap;

/**
 * A plain HashMap of String to String with no added members.
 */
public final class StringMap extends HashMap<String, String> {
}

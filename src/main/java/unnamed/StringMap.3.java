package unnamed;

import java.util.HashMap;

/**
 * Plain String-to-String HashMap with no added behaviour.
 */
public final class StringMap extends HashMap<String, String> {
}
